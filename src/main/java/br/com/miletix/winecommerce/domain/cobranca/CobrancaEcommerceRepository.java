/*
 * Looks up a store payment method by id, empty when there is none.
 */
package br.com.miletix.winecommerce.domain.cobranca;

import java.util.Optional;

public interface CobrancaEcommerceRepository {

	Optional<CobrancaEcommerce> obter(Integer id);
}
