package br.com.miletix.winecommerce.domain.produto;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * Product of the ERP, read from its own table.
 */
@Entity
@Getter
@Setter
public class Produto {

	@Id
	private Integer codigo;
	private String descricao;
}
