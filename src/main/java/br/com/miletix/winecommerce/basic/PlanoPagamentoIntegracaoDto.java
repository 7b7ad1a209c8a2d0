/*
 * Carries one link between an ERP payment plan and a store plan for one store.
 */
package br.com.miletix.winecommerce.basic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlanoPagamentoIntegracaoDto {
	private Integer id;
	private Integer codigoWinthor;
	private String descricaoWinthor;
	private Integer idFilialEcommerce;
	/**
	 * This field is a primitive int, so it reads 0 until it is set, never null.
	 */
	private int codigoEcommerce;
	private String descricaoEcommerce;
}
