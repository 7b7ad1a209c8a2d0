/*
 * Kinds of configuration; AgendamentoService reads STATUS_PEDIDO_IMPORTACAO to filter order
 * imports.
 */
package br.com.miletix.winecommerce.domain.configuracao;

public enum TipoConfiguracao {
	STATUS_PEDIDO_IMPORTACAO, ENVIO_RASTREIO
}
