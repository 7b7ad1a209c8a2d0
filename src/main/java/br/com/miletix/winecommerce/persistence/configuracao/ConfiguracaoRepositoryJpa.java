/*
 * Handles configuration persistence. It finds a setting by its type, and it builds per-store views
 * in which each setting keeps only that store's values.
 */
package br.com.miletix.winecommerce.persistence.configuracao;

import br.com.miletix.winecommerce.domain.configuracao.Configuracao;
import br.com.miletix.winecommerce.domain.configuracao.ConfiguracaoRepository;
import br.com.miletix.winecommerce.domain.configuracao.TipoConfiguracao;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Repository;

@Repository
public class ConfiguracaoRepositoryJpa extends RepositorioJpa<Configuracao, Integer> implements ConfiguracaoRepository {

	public ConfiguracaoRepositoryJpa() {
		super(Configuracao.class);
	}

	@Override
	public Optional<Configuracao> obter(TipoConfiguracao tipo) {
		// If several rows share a type, the first one the database returns is taken. No row gives
		// empty.
		return em.createQuery("from Configuracao where tipo = :tipo", Configuracao.class).setParameter("tipo", tipo)
				.getResultList().stream().findFirst();
	}

	/**
	 * Detached copies, so the values of the other stores are left out of the answer only.
	 */
	@Override
	public List<Configuracao> obterPorFilial(FilialEcommerce filialEcommerce) {
		// listar loads every setting, so the work grows with all settings and their values, not
		// just the given store's.
		return listar().stream().map(configuracao -> {
			Configuracao copia = new Configuracao();
			copia.setId(configuracao.getId());
			copia.setDescricao(configuracao.getDescricao());
			copia.setTipo(configuracao.getTipo());
			// Values are matched on the store id with Objects.equals. The argument is read once
			// per value, so it must not be null whenever any setting has values. Example: settings
			// A and B each hold values for stores 1 and 2. Asking for store 2 gives two copies,
			// each holding only its store 2 value.
			copia.setFilialConfiguracoes(configuracao.getFilialConfiguracoes().stream()
					.filter(valor -> Objects.equals(valor.getConfiguracaoFilial().getFilialEcommerce().getId(), filialEcommerce.getId()))
					.collect(Collectors.toList()));
			return copia;
		}).collect(Collectors.toList());
	}
}
