/*
 * Stores and reads the imported store orders that wait to become ERP orders, keyed by store order
 * number and branch.
 */
package br.com.miletix.winecommerce.domain.pedido;

import java.util.List;
import java.util.Optional;

public interface PedidoTemporarioRepository {

	Optional<PedidoTemporario> obter(PedidoTemporarioId id);

	List<PedidoTemporario> pedidosNaoImportados();

	Optional<PedidoTemporario> salvar(PedidoTemporario pedidoTemporario);
}
