package br.com.miletix.winecommerce.domain.pedido;

import java.util.Optional;

public interface PedidoRepository {

	Optional<Pedido> obter(PedidoIdImpl id);

	/**
	 * Saves a new order under the branch's next order number.
	 */
	Optional<Pedido> salvar(Pedido pedido);

	Optional<Pedido> alterar(Pedido pedido);
}
