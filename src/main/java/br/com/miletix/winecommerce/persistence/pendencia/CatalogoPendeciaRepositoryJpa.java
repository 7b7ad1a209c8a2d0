/*
 * Persistence for catalogue pending items keyed by Integer. Listing, find by id, merge-based
 * saving and deletion all come from the shared JPA base.
 */
package br.com.miletix.winecommerce.persistence.pendencia;

import br.com.miletix.winecommerce.domain.pendencia.CatalogoPendeciaRepository;
import br.com.miletix.winecommerce.domain.pendencia.CatalogoPendencia;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class CatalogoPendeciaRepositoryJpa extends RepositorioJpa<CatalogoPendencia, Integer> implements CatalogoPendeciaRepository {

	public CatalogoPendeciaRepositoryJpa() {
		super(CatalogoPendencia.class);
	}
}
