/*
 * Persistence for Cobranca rows keyed by a String id. Every operation comes from the shared JPA
 * base, which finds, merges and removes by that key.
 */
package br.com.miletix.winecommerce.persistence.cobranca;

import br.com.miletix.winecommerce.domain.cobranca.Cobranca;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class CobrancaRepositoryJpa extends RepositorioJpa<Cobranca, String> implements CobrancaRepository {

	public CobrancaRepositoryJpa() {
		super(Cobranca.class);
	}
}
