/*
 * Order states as the store names them in its status field.
 */
package br.com.miletix.winecommerce.domain.pedido;

public enum StatusPedido {
	AGUARDANDO_PAGAMENTO, PAGO, CANCELADO
}
