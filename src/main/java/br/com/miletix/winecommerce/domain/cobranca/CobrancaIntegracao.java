/*
 * Links one ERP cobrança to one store payment method for one store, with its id taken from an
 * identity column. Each side is a many-to-one reference, so several links may share a cobrança, a
 * method or a store.
 */
package br.com.miletix.winecommerce.domain.cobranca;

import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class CobrancaIntegracao {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	@ManyToOne
	private Cobranca cobranca;
	@ManyToOne
	private CobrancaEcommerce cobrancaEcommerce;
	@ManyToOne
	private FilialEcommerce filialEcommerce;
}
