/*
 * Store persistence that saves with persist instead of the base class's merge. It can also switch
 * a store's active flag on or off by id.
 */
package br.com.miletix.winecommerce.persistence.filial;

import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerceRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import java.util.Optional;

import org.springframework.stereotype.Repository;

@Repository
public class FilialEcommerceRepositoryJpa extends RepositorioJpa<FilialEcommerce, Integer> implements FilialEcommerceRepository {

	public FilialEcommerceRepositoryJpa() {
		super(FilialEcommerce.class);
	}

	/**
	 * Persists the given object itself, so whoever holds it sees its new id.
	 */
	@Override
	public Optional<FilialEcommerce> salvar(FilialEcommerce filialEcommerce) {
		em.persist(filialEcommerce);
		return Optional.of(filialEcommerce);
	}

	@Override
	public void ativar(int id) {
		// The entity is managed here, so the flag change is written when the class's transaction
		// commits. An unknown id does nothing.
		obter(id).ifPresent(filialEcommerce -> filialEcommerce.setAtivo(true));
	}

	@Override
	public void desativar(int id) {
		obter(id).ifPresent(filialEcommerce -> filialEcommerce.setAtivo(false));
	}
}
