/*
 * The two kinds of action a log entry records.
 */
package br.com.miletix.winecommerce.domain.log;

public enum Acao {
	IMPORTACAO, SINCRONIZACAO
}
