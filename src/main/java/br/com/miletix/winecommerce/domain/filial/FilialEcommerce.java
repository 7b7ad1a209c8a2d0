/*
 * Each store gets an id from an identity column; ativo decides whether AgendamentoService imports
 * its orders.
 */
package br.com.miletix.winecommerce.domain.filial;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * An e-commerce store, reached at linkLoja with its token.
 */
@Entity
@Getter
@Setter
public class FilialEcommerce {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private String linkLoja;
	private String token;
	private boolean ativo;
}
