/*
 * Carries one store's value of a configuration.
 */
package br.com.miletix.winecommerce.basic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FilialConfiguracaoDto {
	private String valor;
	private Integer idFilialEcommerce;
	private String valores;
}
