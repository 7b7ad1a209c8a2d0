/*
 * Persistence for carrier links keyed by Integer. The base salvar merges and returns the managed
 * copy, so the generated id shows only on the returned object.
 */
package br.com.miletix.winecommerce.persistence.transportadora;

import br.com.miletix.winecommerce.domain.transportadora.TransportadoraEcommerce;
import br.com.miletix.winecommerce.domain.transportadora.TransportadoraEcommerceRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class TransportadoraEcommerceRepositoryJpa extends RepositorioJpa<TransportadoraEcommerce, Integer> implements TransportadoraEcommerceRepository {

	public TransportadoraEcommerceRepositoryJpa() {
		super(TransportadoraEcommerce.class);
	}
}
