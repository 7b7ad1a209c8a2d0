/*
 * Saves, lists and deletes the links between ERP carriers and store carrier codes, keyed by
 * generated id.
 */
package br.com.miletix.winecommerce.domain.transportadora;

import java.util.List;
import java.util.Optional;

public interface TransportadoraEcommerceRepository {

	Optional<TransportadoraEcommerce> salvar(TransportadoraEcommerce transportadoraEcommerce);

	List<TransportadoraEcommerce> listar();

	void excluir(Integer id);
}
