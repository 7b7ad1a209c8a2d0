/*
 * Read access to the products offered to stores. The base's "from ProdutoEcommerce" query and
 * em.find on the codigo column supply listing and lookup.
 */
package br.com.miletix.winecommerce.persistence.produto;

import br.com.miletix.winecommerce.domain.produto.ProdutoEcommerce;
import br.com.miletix.winecommerce.domain.produto.ProdutoEcommerceRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class ProdutoEcommerceRepositoryJpa extends RepositorioJpa<ProdutoEcommerce, Integer> implements ProdutoEcommerceRepository {

	public ProdutoEcommerceRepositoryJpa() {
		super(ProdutoEcommerce.class);
	}
}
