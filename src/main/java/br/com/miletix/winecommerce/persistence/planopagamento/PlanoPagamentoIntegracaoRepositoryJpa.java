/*
 * Persistence for payment plan links keyed by Integer. The base salvar merges and returns the
 * managed copy, so callers must use the returned object to see the generated id.
 */
package br.com.miletix.winecommerce.persistence.planopagamento;

import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoIntegracao;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoIntegracaoRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class PlanoPagamentoIntegracaoRepositoryJpa extends RepositorioJpa<PlanoPagamentoIntegracao, Integer> implements PlanoPagamentoIntegracaoRepository {

	public PlanoPagamentoIntegracaoRepositoryJpa() {
		super(PlanoPagamentoIntegracao.class);
	}
}
