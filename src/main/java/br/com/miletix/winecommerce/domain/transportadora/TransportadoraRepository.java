/*
 * Reads the ERP's carriers, either all of them or one by id.
 */
package br.com.miletix.winecommerce.domain.transportadora;

import java.util.List;
import java.util.Optional;

public interface TransportadoraRepository {

	List<Transportadora> listar();

	Optional<Transportadora> obter(Integer id);
}
