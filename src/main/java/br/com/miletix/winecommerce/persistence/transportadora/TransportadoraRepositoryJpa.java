/*
 * Read access to the ERP's carriers keyed by Integer id. Listing and find by id come from the
 * shared JPA base.
 */
package br.com.miletix.winecommerce.persistence.transportadora;

import br.com.miletix.winecommerce.domain.transportadora.Transportadora;
import br.com.miletix.winecommerce.domain.transportadora.TransportadoraRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class TransportadoraRepositoryJpa extends RepositorioJpa<Transportadora, Integer> implements TransportadoraRepository {

	public TransportadoraRepositoryJpa() {
		super(Transportadora.class);
	}
}
