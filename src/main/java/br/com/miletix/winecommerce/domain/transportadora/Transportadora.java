package br.com.miletix.winecommerce.domain.transportadora;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * Carrier of the ERP, read from its own table.
 */
@Entity
@Getter
@Setter
public class Transportadora {

	@Id
	private Integer id;
	private String descricao;
}
