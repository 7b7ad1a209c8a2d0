/*
 * Carries the link between a transportadora and a store, with both sides as nested DTOs and again
 * as flat codes and descriptions.
 */
package br.com.miletix.winecommerce.basic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TransportadoraEcommerceDto {
	private Integer id;
	private Integer codigoTransportadora;
	private FilialEcommerceDto filialEcommerceDto;
	private TransportadoraDto transportadoraDto;
	private Integer codigoFilial;
	private Integer codigoTransportadoraWinthor;
	private String descricaoTransportadora;
	private String descricaoFilial;
}
