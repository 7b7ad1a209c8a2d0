/*
 * Links an ERP payment plan to the code and description one store uses for it. Each row ties one
 * plan to one store and takes its id from the database's identity column.
 */
package br.com.miletix.winecommerce.domain.planopagamento;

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
public class PlanoPagamentoIntegracao {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	@ManyToOne
	private PlanoPagamento planoPagamento;
	@ManyToOne
	private FilialEcommerce filialEcommerce;
	private int codigoEcommerce;
	private String descricaoEcommerce;
}
