package br.com.miletix.winecommerce.domain.cobranca;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * Cobrança of the ERP, read from its own table.
 */
@Entity
@Getter
@Setter
public class Cobranca {

	@Id
	private String codigo;
	private String descricao;
}
