/*
 * ERP product lookup keyed by Integer code, using the shared JPA base's em.find.
 */
package br.com.miletix.winecommerce.persistence.produto;

import br.com.miletix.winecommerce.domain.produto.Produto;
import br.com.miletix.winecommerce.domain.produto.ProdutoRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class ProdutoRepositoryJpa extends RepositorioJpa<Produto, Integer> implements ProdutoRepository {

	public ProdutoRepositoryJpa() {
		super(Produto.class);
	}
}
