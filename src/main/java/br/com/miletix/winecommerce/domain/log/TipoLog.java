/*
 * Severity of a log entry: an error or information.
 */
package br.com.miletix.winecommerce.domain.log;

public enum TipoLog {
	ERRO, INFO
}
