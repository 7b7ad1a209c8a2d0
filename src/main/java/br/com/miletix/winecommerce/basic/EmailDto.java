/*
 * Carries a store's SMTP settings, with the copy addresses as a list instead of Email's joined
 * string.
 */
package br.com.miletix.winecommerce.basic;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EmailDto {
	private Integer id;
	private String host;
	private String nome;
	private String usuario;
	private String senha;
	private Integer porta;
	private Integer idFilial;
	private List<String> listaEmailsCopia;
	private boolean tls;
}
