/*
 * Carries one cobrança link, with the store-side code and description beside the ERP ones, for one
 * store.
 */
package br.com.miletix.winecommerce.basic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CobrancaIntegracaoDto {
	private Integer id;
	private Integer codigoCobEcommerce;
	private String descricaoCobEcommerce;
	private String codigoCobWinthor;
	private String descricaoCobWinthor;
	private Integer idFilialEcommerce;
}
