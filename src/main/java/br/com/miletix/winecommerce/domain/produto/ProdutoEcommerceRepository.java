/*
 * Reads the products offered to the stores, either one by id or all.
 */
package br.com.miletix.winecommerce.domain.produto;

import java.util.List;
import java.util.Optional;

public interface ProdutoEcommerceRepository {

	Optional<ProdutoEcommerce> obter(Integer id);

	List<ProdutoEcommerce> listar();
}
