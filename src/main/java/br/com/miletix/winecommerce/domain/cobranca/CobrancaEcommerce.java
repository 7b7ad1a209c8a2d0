package br.com.miletix.winecommerce.domain.cobranca;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * Payment method of the e-commerce stores.
 */
@Entity
@Getter
@Setter
public class CobrancaEcommerce {

	@Id
	private Integer id;
	private String descricao;
}
