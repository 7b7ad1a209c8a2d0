package br.com.miletix.winecommerce.domain.configuracao;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

/**
 * The value of one configuration for one store.
 */
@Entity
@Getter
@Setter
public class FilialConfiguracao {

	@EmbeddedId
	private FilialConfiguracaoMapping configuracaoFilial;
	private String valor;
	private String valores;
}
