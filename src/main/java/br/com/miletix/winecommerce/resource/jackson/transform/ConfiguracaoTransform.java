/*
 * Converts a configuration with its per-branch values into a ConfiguracaoDto, and merges a DTO
 * back into the stored configuration. Outbound, each branch entry becomes a FilialConfiguracaoDto
 * keyed by the e-commerce branch id. Inbound, the stored Configuracao for the DTO's type is loaded
 * and changed in place. A branch with no entry is appended, and an existing one has its value
 * overwritten. Branches are matched by comparing FilialEcommerce ids with Objects.equals.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.ConfiguracaoDto;
import br.com.miletix.winecommerce.basic.FilialConfiguracaoDto;
import br.com.miletix.winecommerce.basic.TipoConfiguracaoDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.configuracao.Configuracao;
import br.com.miletix.winecommerce.domain.configuracao.ConfiguracaoRepository;
import br.com.miletix.winecommerce.domain.configuracao.FilialConfiguracao;
import br.com.miletix.winecommerce.domain.configuracao.FilialConfiguracaoMapping;
import br.com.miletix.winecommerce.domain.configuracao.TipoConfiguracao;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerceRepository;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ConfiguracaoTransform implements Transform<Configuracao, ConfiguracaoDto> {

	@Autowired
	private FilialEcommerceRepository filialEcommerceRepository;
	@Autowired
	private ConfiguracaoRepository configuracaoRepository;

	@Override
	public ConfiguracaoDto parse(Configuracao obj) {
		ConfiguracaoDto dto = new ConfiguracaoDto();
		dto.setId(obj.getId());
		dto.setDescricao(obj.getDescricao());
		dto.setTipo(TipoConfiguracaoDto.valueOf(obj.getTipo().name()));
		// Adds to the list returned by the DTO's getter, which must therefore be a mutable list.
		obj.getFilialConfiguracoes().forEach(filial -> addFilialConfiguracao(dto, filial));
		return dto;
	}

	private void addFilialConfiguracao(ConfiguracaoDto dto, FilialConfiguracao filial) {
		FilialConfiguracaoDto filialConfiguracaoDto = new FilialConfiguracaoDto();
		filialConfiguracaoDto.setValor(filial.getValor());
		// The branch id is reached through the mapping object, so the mapping and its
		// FilialEcommerce must be non-null.
		filialConfiguracaoDto.setIdFilialEcommerce(filial.getConfiguracaoFilial().getFilialEcommerce().getId());
		filialConfiguracaoDto.setValores(filial.getValores());
		dto.getFilialConfiguracaoDtos().add(filialConfiguracaoDto);
	}

	/**
	 * The result is the stored entity itself, not a new one; get() throws NoSuchElementException
	 * when no configuration exists for the type.
	 */
	public Configuracao parse(ConfiguracaoDto dto) {
		TipoConfiguracao tipo = TipoConfiguracao.valueOf(dto.getTipo().name());
		Configuracao config = configuracaoRepository.obter(tipo).get();
		dto.getFilialConfiguracaoDtos().forEach(filialConfiguracao -> parse(dto, config, filialConfiguracao));
		return config;
	}

	/**
	 * If this entry's branch is missing, it is added with its value only (valores is not copied).
	 * If it exists, every DTO entry is applied to its matching stored branch. Example: the DTO has
	 * branches 1 and 2 and the store has only 1. Entry 1 exists, so branch 1 gets its value and
	 * branch 2 is skipped by ifPresent. Entry 2 is then missing and is added, so both end up set.
	 */
	private void parse(ConfiguracaoDto dto, Configuracao config, FilialConfiguracaoDto filialConfiguracao) {
		if (!config.getFilialConfiguracoes().stream().filter(filter(filialConfiguracao)).findFirst().isPresent()) {
			adicionarFilial(filialConfiguracao.getIdFilialEcommerce(), config, filialConfiguracao.getValor());
		} else {
			dto.getFilialConfiguracaoDtos().forEach(filialConfig -> alterarFilialConfiguracao(config, filialConfig));
		}
	}

	/**
	 * Objects.equals makes two null branch ids count as a match.
	 */
	private Predicate<FilialConfiguracao> filter(FilialConfiguracaoDto filialConfiguracao) {
		return filial -> {
			FilialEcommerce filialEcommerce = filial.getConfiguracaoFilial().getFilialEcommerce();
			return Objects.equals(filialEcommerce.getId(), filialConfiguracao.getIdFilialEcommerce());
		};
	}

	private void alterarFilialConfiguracao(Configuracao config, FilialConfiguracaoDto filialConfig) {
		alterarValorDaFilial(filialConfig.getIdFilialEcommerce(), config, filialConfig);
	}

	private void alterarValorDaFilial(Integer idFilial, Configuracao config, FilialConfiguracaoDto filialConfig) {
		config.getFilialConfiguracoes().stream().filter(filter(idFilial)).findFirst()
				.ifPresent(filial -> alterarValor(filialConfig, filial));
	}

	private void alterarValor(FilialConfiguracaoDto filialConfiguracao, FilialConfiguracao filial) {
		filial.setValor(filialConfiguracao.getValor());
	}

	/**
	 * Same id test as filter(FilialConfiguracaoDto), taking a bare id instead.
	 */
	private Predicate<? super FilialConfiguracao> filter(Integer idFilial) {
		return filial -> filter(idFilial, filial);
	}

	private boolean filter(Integer idFilial, FilialConfiguracao filial) {
		FilialEcommerce filialEcommerce = filial.getConfiguracaoFilial().getFilialEcommerce();
		return Objects.equals(filialEcommerce.getId(), idFilial);
	}

	/**
	 * The new entry goes into the entity's own collection, so it is persisted with the
	 * configuration.
	 */
	private void adicionarFilial(Integer id, Configuracao configuracao, String valor) {
		configuracao.getFilialConfiguracoes().add(getFilialConfiguracao(configuracao, filialEcommerceRepository.obter(id), valor));
	}

	private FilialConfiguracao getFilialConfiguracao(Configuracao confg, Optional<FilialEcommerce> filial,
			String valor) {
		FilialConfiguracao filialConfiguracao = new FilialConfiguracao();
		filialConfiguracao.setValor(valor);
		// The mapping points back to the same configuration, linking the new entry to both its
		// configuration and its branch.
		filialConfiguracao.setConfiguracaoFilial(getFilialConfiguracaoMapping(filial, confg));
		return filialConfiguracao;
	}

	private FilialConfiguracaoMapping getFilialConfiguracaoMapping(Optional<FilialEcommerce> filial,
			Configuracao confg) {
		FilialConfiguracaoMapping filialConfiguracaoMapping = new FilialConfiguracaoMapping();
		filialConfiguracaoMapping.setConfiguracao(confg);
		// get() throws NoSuchElementException if the repository found no branch for the id.
		filialConfiguracaoMapping.setFilialEcommerce(filial.get());
		return filialConfiguracaoMapping;
	}

}
