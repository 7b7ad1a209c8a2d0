package br.com.miletix.winecommerce.domain.planopagamento;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * Payment plan of the ERP, read from its own table.
 */
@Entity
@Getter
@Setter
public class PlanoPagamento {

	@Id
	private Integer codigo;
	private String descricao;
}
