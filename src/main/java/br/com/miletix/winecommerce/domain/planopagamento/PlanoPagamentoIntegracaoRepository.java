/*
 * Saves, lists and deletes the links between ERP payment plans and store plans, by their generated
 * id.
 */
package br.com.miletix.winecommerce.domain.planopagamento;

import java.util.List;
import java.util.Optional;

public interface PlanoPagamentoIntegracaoRepository {

	Optional<PlanoPagamentoIntegracao> salvar(PlanoPagamentoIntegracao planoPagamentoIntegracao);

	List<PlanoPagamentoIntegracao> listar();

	void excluir(Integer id);
}
