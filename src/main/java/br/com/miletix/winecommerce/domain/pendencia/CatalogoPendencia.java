/*
 * Catalog entry for one kind of pendência: code, description, detail, and its solutions, loaded
 * eagerly via the catalogoPendencia_codigo column of each solution row.
 */
package br.com.miletix.winecommerce.domain.pendencia;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class CatalogoPendencia {

	@Id
	private Integer codigo;
	private String descricao;
	private String detalhamento;
	@OneToMany(fetch = FetchType.EAGER)
	@JoinColumn(name = "catalogoPendencia_codigo")
	private List<CatalogoSolucao> catalogoSolucoes;
}
