/*
 * Edits the items of an ERP order and answers a map describing the saved order. adicionarItem and
 * removerItem take the first element of itensAlterados; both first drop any item of the same
 * product code, then save. Adding or removing leaves valorTotal as it was until finalizarAlteracao
 * reloads the order by number and branch code and recomputes it with calcularTotal, which
 * PedidoTemporarioService also uses.
 */
package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.filial.FilialRepository;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Changes the items of an ERP order. Each answer describes the order as it stands.
 */
@Service
public class PedidoService {

	@Autowired
	private PedidoRepository pedidoRepository;
	@Autowired
	private FilialRepository filialRepository;

	/**
	 * The changed item replaces the order's item of the same product, or is added.
	 */
	public Map<String, Object> adicionarItem(Optional<Pedido> optPedido) {
		Pedido pedido = optPedido.orElseThrow(pedidoNaoEncontrado());
		// Only the first changed item is used; any others are ignored.
		ItemPedido item = pedido.getItensAlterados().get(0);
		if (Objects.isNull(item.getProduto()) || Objects.isNull(item.getProduto().getCodigo())) {
			throw new WinThorException("Produto não encontrado");
		}
		// Removing first makes adding a product already on the order replace its line instead of
		// duplicating it.
		removerProduto(pedido, item);
		// The back-reference must point at this order, since the item list is mapped by this
		// field.
		item.setPedido(pedido);
		pedido.getItens().add(item);
		return descrever(pedidoRepository.alterar(pedido).get());
	}

	public Map<String, Object> removerItem(Optional<Pedido> optPedido) {
		Pedido pedido = optPedido.orElseThrow(pedidoNaoEncontrado());
		removerProduto(pedido, pedido.getItensAlterados().get(0));
		return descrever(pedidoRepository.alterar(pedido).get());
	}

	/**
	 * Ends the change of the order's items: its total is computed again from them.
	 */
	public Map<String, Object> finalizarAlteracao(Long numeroPedidoErp, String codigoFilial) {
		PedidoIdImpl id = new PedidoIdImpl(numeroPedidoErp, filialRepository.obter(codigoFilial)
				.orElseThrow(() -> new WinThorException("Filial " + codigoFilial + " não encontrada")));
		Pedido pedido = pedidoRepository.obter(id).orElseThrow(pedidoNaoEncontrado());
		pedido.setValorTotal(calcularTotal(pedido));
		return descrever(pedidoRepository.alterar(pedido).get());
	}

	/**
	 * Quantity times the adjusted price, or the price where none was adjusted.
	 */
	static BigDecimal calcularTotal(Pedido pedido) {
		// For lines of 2 × 10.00 adjusted to 9.50 and 3 × 5.00 not adjusted, the total is 19.00 +
		// 15.00 = 34.00; a missing price or quantity counts as zero.
		return pedido.getItens().stream()
				.map(item -> Optional.ofNullable(item.getPrecoJustado()).or(() -> Optional.ofNullable(item.getPreco())).orElse(BigDecimal.ZERO)
						.multiply(BigDecimal.valueOf(Optional.ofNullable(item.getQuantidade()).orElse(0))))
				.reduce(BigDecimal.ZERO, BigDecimal::add);
	}

	private void removerProduto(Pedido pedido, ItemPedido item) {
		// Matches by product code; when the changed item has no product, nothing is removed.
		pedido.getItens().removeIf(i -> Objects.nonNull(item.getProduto())
				&& Objects.equals(i.getProduto().getCodigo(), item.getProduto().getCodigo()));
	}

	private Supplier<WinThorException> pedidoNaoEncontrado() {
		return () -> new WinThorException("Pedido não encontrado");
	}

	private Map<String, Object> descrever(Pedido pedido) {
		// A LinkedHashMap keeps the fields in insertion order in the answer.
		Map<String, Object> dados = new LinkedHashMap<>();
		dados.put("numeroPedidoErp", pedido.getId().getNumeroPedidoErp());
		dados.put("codigoFilial", pedido.getId().getFilial().getCodigo());
		dados.put("valorTotal", pedido.getValorTotal());
		dados.put("itens", pedido.getItens().stream().map(item -> {
			Map<String, Object> dadosItem = new LinkedHashMap<>();
			dadosItem.put("codigoProduto", item.getProduto().getCodigo());
			dadosItem.put("descricao", item.getProduto().getDescricao());
			dadosItem.put("quantidade", item.getQuantidade());
			dadosItem.put("preco", item.getPreco());
			dadosItem.put("precoJustado", item.getPrecoJustado());
			return dadosItem;
		}).collect(Collectors.toList()));
		return dados;
	}
}
