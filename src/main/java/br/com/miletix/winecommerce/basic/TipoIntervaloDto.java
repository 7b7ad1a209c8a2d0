/*
 * Interval units for the API, with the same constants as TipoIntervalo.
 */
package br.com.miletix.winecommerce.basic;

public enum TipoIntervaloDto {
	MINUTOS, HORAS, DIAS
}
