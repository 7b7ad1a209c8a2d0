/*
 * Moves store orders into the ERP in two steps. importa fetches an order from the store's API and
 * saves it as a temporary order, keeping the importado flag of an earlier copy or starting at "N".
 * sincronizar reads that saved JSON, resolves billing method, payment plan and products through
 * the integration links, and saves a new ERP order. It then records a PedidoEcommerce link and a
 * PedidoRastreio and marks the temporary order "S". A missing link or product raises a
 * PendenciaException carrying a pendência for the branch's store.
 */
package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.TipoIntegracao;
import br.com.miletix.winecommerce.domain.cobranca.Cobranca;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaIntegracao;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaIntegracaoRepository;
import br.com.miletix.winecommerce.domain.exception.PendenciaException;
import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialRepository;
import br.com.miletix.winecommerce.domain.pendencia.Catalogo;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaIntegracao;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamento;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoIntegracao;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoIntegracaoRepository;
import br.com.miletix.winecommerce.domain.produto.ProdutoRepository;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Imports store orders as temporary orders, and turns those into ERP orders.
 */
@Service
public class PedidoTemporarioService {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Autowired
	private PedidoApiService pedidoApiService;
	@Autowired
	private PedidoTemporarioRepository pedidoTemporarioRepository;
	@Autowired
	private FilialRepository filialRepository;
	@Autowired
	private ProdutoRepository produtoRepository;
	@Autowired
	private CobrancaIntegracaoRepository cobrancaIntegracaoRepository;
	@Autowired
	private PlanoPagamentoIntegracaoRepository planoPagamentoIntegracaoRepository;
	@Autowired
	private PedidoRepository pedidoRepository;
	@Autowired
	private PedidoEcommerceRepository pedidoEcommerceRepository;
	@Autowired
	private PedidoRastreioRepository pedidoRastreioRepository;

	/**
	 * Keeps the store's order as a temporary order; an order imported again keeps its state.
	 */
	public void importa(long numeroPedidoEcommerce, String codigoFilial) {
		Filial filial = obterFilial(codigoFilial);
		PedidoTemporario pedido = pedidoApiService.obter(numeroPedidoEcommerce, filial);
		// Re-importing replaces the content but keeps the flag, so an order already synchronised
		// ("S") is not synchronised again.
		pedido.setImportado(pedidoTemporarioRepository.obter(pedido.getId()).map(PedidoTemporario::getImportado).orElse("N"));
		pedidoTemporarioRepository.salvar(pedido);
	}

	/**
	 * All saves run in one transaction; the unchecked exceptions thrown part way mark it for
	 * rollback under Spring's default rules.
	 */
	@Transactional
	public void sincronizar(long numeroPedidoEcommerce, String codigoFilial) {
		Filial filial = obterFilial(codigoFilial);
		PedidoTemporario temporario = pedidoTemporarioRepository.obter(new PedidoTemporarioId(numeroPedidoEcommerce, filial))
				.orElseThrow(() -> new WinThorException("Pedido " + numeroPedidoEcommerce + " não importado da filial " + codigoFilial));
		// Any flag other than "N", in any case, counts as done, so only pending orders become ERP
		// orders.
		if (!"N".equalsIgnoreCase(temporario.getImportado())) {
			throw new WinThorException("Pedido " + numeroPedidoEcommerce + " já sincronizado");
		}
		// Reads pagamento.formaPagamento, pagamento.planoPagamento, itens, and status; path yields
		// a missing node rather than null, so an absent number reads as 0.
		JsonNode json = ler(temporario.getConteudo());
		Pedido pedido = new Pedido();
		// A null number: the repository's salvar assigns the branch's next order number, which is
		// read back from the saved order below.
		pedido.setId(new PedidoIdImpl(null, filial));
		pedido.setData(LocalDateTime.now());
		pedido.setCobranca(obterCobranca(json.path("pagamento").path("formaPagamento").asInt(), temporario));
		pedido.setPlanoPagamento(obterPlanoPagamento(json.path("pagamento").path("planoPagamento").asInt(), temporario));
		// Items are resolved in order; the first unknown product stops the synchronisation with a
		// pendência.
		json.path("itens").forEach(item -> pedido.getItens().add(obterItem(item, pedido, temporario)));
		// The total comes from the items, e.g. 2 bottles at 30.00 give 60.00, and is also copied
		// to the tracking record.
		pedido.setValorTotal(PedidoService.calcularTotal(pedido));
		Long numeroPedidoErp = pedidoRepository.salvar(pedido).get().getId().getNumeroPedidoErp();

		PedidoEcommerce pedidoEcommerce = new PedidoEcommerce();
		pedidoEcommerce.setNumeroPedidoEcommerce(numeroPedidoEcommerce);
		pedidoEcommerce.setFilial(filial);
		pedidoEcommerce.setNumeroPedidoErp(numeroPedidoErp);
		// The store status must be exactly one of the StatusPedido names, or valueOf throws.
		pedidoEcommerce.setStatus(StatusPedido.valueOf(json.path("status").asText()));

		PedidoRastreio rastreio = new PedidoRastreio();
		rastreio.setFilial(filial);
		rastreio.setNumeroPedidoeEcommerce(numeroPedidoEcommerce);
		rastreio.setNumeroPedidoErp(numeroPedidoErp);
		rastreio.setValor(pedido.getValorTotal());
		pedidoRastreioRepository.salvar(rastreio);

		// The link is saved first so the temporary order refers to its saved row.
		temporario.setPedidoEcommerce(pedidoEcommerceRepository.salvar(pedidoEcommerce).get());
		temporario.setImportado("S");
		pedidoTemporarioRepository.salvar(temporario);
	}

	private Filial obterFilial(String codigoFilial) {
		return filialRepository.obter(codigoFilial).orElseThrow(() -> new WinThorException("Filial " + codigoFilial + " não encontrada"));
	}

	private JsonNode ler(String conteudo) {
		try {
			return MAPPER.readTree(conteudo);
		} catch (IOException e) {
			throw new WinThorException("Pedido ilegível: " + e.getMessage());
		}
	}

	private Cobranca obterCobranca(int formaPagamento, PedidoTemporario temporario) {
		FilialEcommerce loja = temporario.getFilial().getFilialEcommerce();
		// Takes the first billing link of the branch's store with the store's payment method id;
		// none raises a COBRANCA_NAO_VINCULADA pendência.
		return cobrancaIntegracaoRepository.listar().stream()
				.filter(c -> Objects.equals(c.getFilialEcommerce().getId(), loja.getId()) && c.getCobrancaEcommerce().getId() == formaPagamento)
				.map(CobrancaIntegracao::getCobranca).findFirst()
				.orElseThrow(() -> pendencia(Catalogo.COBRANCA_NAO_VINCULADA, "Forma de pagamento " + formaPagamento
						+ " do pedido " + temporario.getNumeroPedidoEcommerce() + " sem cobrança vinculada", temporario, null));
	}

	private PlanoPagamento obterPlanoPagamento(int codigoEcommerce, PedidoTemporario temporario) {
		FilialEcommerce loja = temporario.getFilial().getFilialEcommerce();
		// Same search as obterCobranca, matching the plan's store code; none raises
		// PLANO_PAGAMENTO_NAO_VINCULADO.
		return planoPagamentoIntegracaoRepository.listar().stream()
				.filter(p -> Objects.equals(p.getFilialEcommerce().getId(), loja.getId()) && p.getCodigoEcommerce() == codigoEcommerce)
				.map(PlanoPagamentoIntegracao::getPlanoPagamento).findFirst()
				.orElseThrow(() -> pendencia(Catalogo.PLANO_PAGAMENTO_NAO_VINCULADO, "Plano de pagamento " + codigoEcommerce
						+ " do pedido " + temporario.getNumeroPedidoEcommerce() + " sem plano vinculado", temporario, null));
	}

	private ItemPedido obterItem(JsonNode json, Pedido pedido, PedidoTemporario temporario) {
		int codigoProduto = json.path("codigoProduto").asInt();
		ItemPedido item = new ItemPedido();
		item.setPedido(pedido);
		item.setProduto(produtoRepository.obter(codigoProduto).orElseThrow(() -> pendencia(Catalogo.PRODUTO_NAO_CADASTRADO,
				"Produto " + codigoProduto + " do pedido " + temporario.getNumeroPedidoEcommerce() + " não cadastrado no ERP",
				temporario, (long) codigoProduto)));
		item.setQuantidade(json.path("quantidade").asInt());
		// Parsing the price's text, e.g. "12.90", keeps its exact decimals in the BigDecimal.
		item.setPreco(new BigDecimal(json.path("preco").asText()));
		return item;
	}

	/**
	 * Builds the pendência for the order's branch and store order number, with the product code
	 * when given, and wraps it in a PendenciaException with a one-element list holding the
	 * branch's store.
	 */
	private PendenciaException pendencia(Catalogo catalogo, String descricao, PedidoTemporario temporario, Long codigoErp) {
		PendenciaIntegracao pendencia = new PendenciaIntegracao();
		pendencia.setCatalogoPendenciaEnum(catalogo);
		pendencia.setDescricao(descricao);
		pendencia.setTipoIntegracao(TipoIntegracao.PEDIDO);
		pendencia.setFilialWinthor(temporario.getFilial());
		pendencia.setCodigoPedWeb(temporario.getNumeroPedidoEcommerce());
		pendencia.setCodigoErp(codigoErp);
		return new PendenciaException(pendencia, Collections.singletonList(temporario.getFilial().getFilialEcommerce()));
	}
}
