package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.filial.Filial;

import java.util.List;

/**
 * The orders of a branch's store, read from its API.
 */
public interface PedidoApiService {

	List<PedidoTemporarioRaw> listar(DadosFiltragemPedido filtro);

	/**
	 * The order as the store answers it, not yet imported.
	 */
	PedidoTemporario obter(long numeroPedidoEcommerce, Filial filial);
}
