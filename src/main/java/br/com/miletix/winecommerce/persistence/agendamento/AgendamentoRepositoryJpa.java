/*
 * Schedule persistence keyed by Integer. All its behaviour (listing, lookup, merge-based saving
 * and deletion) comes from the shared JPA base, bound to the Agendamento entity.
 */
package br.com.miletix.winecommerce.persistence.agendamento;

import br.com.miletix.winecommerce.domain.agendamento.Agendamento;
import br.com.miletix.winecommerce.domain.agendamento.AgendamentoRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class AgendamentoRepositoryJpa extends RepositorioJpa<Agendamento, Integer> implements AgendamentoRepository {

	public AgendamentoRepositoryJpa() {
		super(Agendamento.class);
	}
}
