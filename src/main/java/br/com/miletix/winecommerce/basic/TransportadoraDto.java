/*
 * Carries a transportadora's id and description.
 */
package br.com.miletix.winecommerce.basic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TransportadoraDto {
	private Integer id;
	private String descricao;
}
