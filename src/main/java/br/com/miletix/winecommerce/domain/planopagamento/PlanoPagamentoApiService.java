package br.com.miletix.winecommerce.domain.planopagamento;

import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;

/**
 * The payment plans of a store, read from its API.
 */
public interface PlanoPagamentoApiService {

	PlanoPagamentoEcommerce obter(int codigo, FilialEcommerce filialEcommerce);
}
