/*
 * An SMTP account that belongs to one store, with its id taken from an identity column.
 */
package br.com.miletix.winecommerce.domain.email;

import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import org.apache.commons.lang3.StringUtils;

import lombok.Getter;
import lombok.Setter;

/**
 * The SMTP settings of a store; the copy addresses are kept joined with ';'.
 */
@Entity
@Getter
@Setter
public class Email {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private String host;
	private String nome;
	private String usuario;
	private String senha;
	private Integer porta;
	private boolean tls;
	private String emailsCopia;
	@ManyToOne
	private FilialEcommerce filialEcommerce;

	/**
	 * Splits on ';' without trimming: "x;y" gives two entries, "x;;y" gives an empty entry between
	 * them, and a trailing ';' is dropped. Null or "" gives an empty list, and the list from
	 * Arrays.asList cannot grow.
	 */
	public List<String> getListaEmailsCopia() {
		return StringUtils.isEmpty(emailsCopia) ? Collections.emptyList() : Arrays.asList(emailsCopia.split(";"));
	}
}
