/*
 * Storage of order tracking records: lookup by id, listing and saving.
 */
package br.com.miletix.winecommerce.domain.pedido;

import java.util.List;
import java.util.Optional;

public interface PedidoRastreioRepository {

	Optional<PedidoRastreio> obter(Integer id);

	List<PedidoRastreio> listar();

	Optional<PedidoRastreio> salvar(PedidoRastreio pedidoRastreio);
}
