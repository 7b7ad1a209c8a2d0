/*
 * Carries a single key and value pair, both as strings.
 */
package br.com.miletix.winecommerce.basic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemDto {
	private String chave;
	private String valor;
}
