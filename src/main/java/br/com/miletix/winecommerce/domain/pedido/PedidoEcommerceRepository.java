/*
 * Storage of store-to-ERP order links, looked up by store order number and branch.
 */
package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.filial.Filial;

import java.util.Optional;

public interface PedidoEcommerceRepository {

	Optional<PedidoEcommerce> obter(Long numeroPedidoEcommerce, Filial filial);

	Optional<PedidoEcommerce> salvar(PedidoEcommerce pedidoEcommerce);
}
