/*
 * Schedule kinds for the API, with the same constants as TipoAgenda.
 */
package br.com.miletix.winecommerce.basic;

public enum TipoAgendaDto {
	IMPORTACAO_PEDIDO, SINCRONIZACAO_PEDIDO
}
