/*
 * Carries the order-list filter: store order number, branch code, status and start date.
 */
package br.com.miletix.winecommerce.basic;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DadosFiltragemPedidoDto {
	private Long codigoEcommerce;
	private String codigoFilial;
	private String statusPedido;
	private Date dataInicial;
}
