/*
 * Carries a store's link, token and ativo flag, together with its ERP branch code.
 */
package br.com.miletix.winecommerce.basic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FilialEcommerceDto {
	private Integer id;
	private String linkLoja;
	private String token;
	private boolean ativo;
	private String codigoFilial;
	private String descricao;
}
