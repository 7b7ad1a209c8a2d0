/*
 * Branch persistence with String codes. It adds a lookup by the linked store and a way to save
 * that link.
 */
package br.com.miletix.winecommerce.persistence.filial;

import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import java.util.Optional;

import org.springframework.stereotype.Repository;

@Repository
public class FilialRepositoryJpa extends RepositorioJpa<Filial, String> implements FilialRepository {

	public FilialRepositoryJpa() {
		super(Filial.class);
	}

	@Override
	public Optional<Filial> obterPorFilialEcommerce(FilialEcommerce filialEcommerce) {
		// Takes the first branch linked to the store's id. None gives empty.
		return em.createQuery("from Filial f where f.filialEcommerce.id = :id", Filial.class)
				.setParameter("id", filialEcommerce.getId()).getResultList().stream().findFirst();
	}

	@Override
	public void vincularFilialEcommerce(Optional<Filial> filial) {
		// Merges the branch as given, so whatever store it now references is written. An empty
		// Optional does nothing.
		filial.ifPresent(em::merge);
	}
}
