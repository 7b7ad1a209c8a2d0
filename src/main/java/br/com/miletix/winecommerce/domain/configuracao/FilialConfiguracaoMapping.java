/*
 * Composite key of a per-store configuration value, made of the configuration and the store
 * together, so a store holds at most one value per configuration.
 */
package br.com.miletix.winecommerce.domain.configuracao;

import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Embeddable
@Getter
@Setter
public class FilialConfiguracaoMapping implements Serializable {

	/**
	 * JPA requires an embedded id to be Serializable.
	 */
	private static final long serialVersionUID = 1L;

	@ManyToOne(fetch = FetchType.LAZY)
	private Configuracao configuracao;
	@ManyToOne
	private FilialEcommerce filialEcommerce;
}
