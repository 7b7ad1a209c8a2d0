/*
 * Lookup of a pendência catalog entry by its code.
 */
package br.com.miletix.winecommerce.domain.pendencia;

import java.util.Optional;

public interface CatalogoPendeciaRepository {

	Optional<CatalogoPendencia> obter(Integer codigo);
}
