/*
 * Access profiles a user can hold, stored by name in the user's row.
 */
package br.com.miletix.winecommerce.domain.usuario;

public enum Perfil {
	ADMIN, COMUM
}
