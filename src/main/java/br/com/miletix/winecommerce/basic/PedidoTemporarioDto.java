/*
 * Carries a listed store order with its branch code and its imported, paid and synced flags, each
 * held as a string.
 */
package br.com.miletix.winecommerce.basic;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PedidoTemporarioDto {
	private Date data;
	private String importado;
	private Long numeroPedidoEcommerce;
	private String filialCodigo;
	private String pedidoPago;
	private String pedidoSincronizado;
}
