/*
 * Persistence for CobrancaEcommerce rows keyed by Integer. Listing, find by id, merge-based saving
 * and deletion all come from the shared JPA base class.
 */
package br.com.miletix.winecommerce.persistence.cobranca;

import br.com.miletix.winecommerce.domain.cobranca.CobrancaEcommerce;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaEcommerceRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class CobrancaEcommerceRepositoryJpa extends RepositorioJpa<CobrancaEcommerce, Integer> implements CobrancaEcommerceRepository {

	public CobrancaEcommerceRepositoryJpa() {
		super(CobrancaEcommerce.class);
	}
}
