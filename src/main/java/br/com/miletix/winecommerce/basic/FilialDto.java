/*
 * Carries an ERP branch's codigo and razaosocial.
 */
package br.com.miletix.winecommerce.basic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FilialDto {
	private String codigo;
	private String razaosocial;
}
