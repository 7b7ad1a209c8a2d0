package br.com.miletix.winecommerce.domain.configuracao;

import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;

import java.util.List;
import java.util.Optional;

public interface ConfiguracaoRepository {

	List<Configuracao> listar();

	Optional<Configuracao> obter(TipoConfiguracao tipo);

	/**
	 * Every configuration, each holding only the value of the given store.
	 */
	List<Configuracao> obterPorFilial(FilialEcommerce filialEcommerce);

	Optional<Configuracao> alterar(Configuracao configuracao);
}
