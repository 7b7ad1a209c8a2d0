/*
 * Reads ERP cobranças, either all of them or one by code.
 */
package br.com.miletix.winecommerce.domain.cobranca;

import java.util.List;
import java.util.Optional;

public interface CobrancaRepository {

	List<Cobranca> listar();

	Optional<Cobranca> obter(String codigo);
}
