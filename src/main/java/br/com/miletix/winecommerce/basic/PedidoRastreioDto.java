/*
 * Carries an order's tracking data: both order numbers, the branch, the value, the tracking code
 * and URL, and whether the shipment is complete.
 */
package br.com.miletix.winecommerce.basic;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PedidoRastreioDto {
	private Integer id;
	private Integer codigoFilial;
	private String nomeFilial;
	private boolean envioCompleto;
	private Long numeroPedidoEcommerce;
	private Long numeroPedidoErp;
	private BigDecimal valor;
	private String url;
	private String codigoRastreio;
}
