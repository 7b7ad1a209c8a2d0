/*
 * One suggested solution of a catalog entry, listed in notification e-mails.
 */
package br.com.miletix.winecommerce.domain.pendencia;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class CatalogoSolucao {

	@Id
	private Integer id;
	private String descricao;
}
