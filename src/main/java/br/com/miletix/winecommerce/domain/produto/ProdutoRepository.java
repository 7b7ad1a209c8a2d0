/*
 * Looks up one ERP product by its code, empty when absent.
 */
package br.com.miletix.winecommerce.domain.produto;

import java.util.Optional;

public interface ProdutoRepository {

	Optional<Produto> obter(Integer codigo);
}
