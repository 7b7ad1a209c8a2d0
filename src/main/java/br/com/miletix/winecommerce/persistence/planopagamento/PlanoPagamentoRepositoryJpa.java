/*
 * Read access to the ERP's payment plans keyed by Integer code. Listing and find by code come from
 * the shared JPA base.
 */
package br.com.miletix.winecommerce.persistence.planopagamento;

import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamento;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class PlanoPagamentoRepositoryJpa extends RepositorioJpa<PlanoPagamento, Integer> implements PlanoPagamentoRepository {

	public PlanoPagamentoRepositoryJpa() {
		super(PlanoPagamento.class);
	}
}
