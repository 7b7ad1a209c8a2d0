/*
 * Kinds of integration between the ERP and the stores.
 */
package br.com.miletix.winecommerce.domain;

public enum TipoIntegracao {
	PEDIDO, COBRANCA, PLANOPAGAMENTO, CLIENTE, CATEGORIA, PRODUTO
}
