/*
 * Carries an ERP cobrança as its code and description.
 */
package br.com.miletix.winecommerce.basic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CobrancaDto {
	private String codigo;
	private String descricao;
}
