/*
 * Branch storage: listing, lookup by code or by linked store, and linking a branch to a store.
 */
package br.com.miletix.winecommerce.domain.filial;

import java.util.List;
import java.util.Optional;

public interface FilialRepository {

	List<Filial> listar();

	Optional<Filial> obter(String codigo);

	Optional<Filial> obterPorFilialEcommerce(FilialEcommerce filialEcommerce);

	void vincularFilialEcommerce(Optional<Filial> filial);
}
