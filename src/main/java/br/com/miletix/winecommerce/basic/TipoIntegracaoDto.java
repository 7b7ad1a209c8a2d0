/*
 * Integration kinds for the API; TODAS has no counterpart in TipoIntegracao.
 */
package br.com.miletix.winecommerce.basic;

public enum TipoIntegracaoDto {
	PEDIDO, COBRANCA, PLANOPAGAMENTO, CLIENTE, CATEGORIA, PRODUTO, TODAS
}
