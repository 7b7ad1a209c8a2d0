/*
 * Configuration kinds for the API, with the same constants as TipoConfiguracao.
 */
package br.com.miletix.winecommerce.basic;

public enum TipoConfiguracaoDto {
	STATUS_PEDIDO_IMPORTACAO, ENVIO_RASTREIO
}
