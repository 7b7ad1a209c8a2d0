/*
 * Fetches one payment plan from a store by its code, and lets RestTemplate bind the JSON body
 * directly into a PlanoPagamentoEcommerce. Any client failure reaches the caller as LojaRest's
 * WinThorException.
 */
package br.com.miletix.winecommerce.apiciahsop.controller.rest.planopagamento;

import br.com.miletix.winecommerce.apiciahsop.controller.rest.LojaRest;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoApiService;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoEcommerce;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The payment plans of the stores: GET /planospagamento/{codigo}.
 */
@Service
public class PlanoPagamentoApiRest implements PlanoPagamentoApiService {

	@Autowired
	private LojaRest lojaRest;

	@Override
	public PlanoPagamentoEcommerce obter(int codigo, FilialEcommerce filialEcommerce) {
		// The code goes into the path, so the request carries no query parameters.
		return lojaRest.get(filialEcommerce, "/planospagamento/" + codigo, Collections.emptyMap(), PlanoPagamentoEcommerce.class);
	}
}
