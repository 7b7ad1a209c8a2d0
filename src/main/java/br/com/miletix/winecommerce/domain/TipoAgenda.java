/*
 * The job a schedule runs; AgendamentoService treats any value other than IMPORTACAO_PEDIDO as
 * synchronization.
 */
package br.com.miletix.winecommerce.domain;

public enum TipoAgenda {
	IMPORTACAO_PEDIDO, SINCRONIZACAO_PEDIDO
}
