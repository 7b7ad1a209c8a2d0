/*
 * Reads orders from a branch's store through LojaRest and turns the JSON into domain objects.
 * listar finds the branch by code and sends the filter fields as query parameters. It marks each
 * listed order "S" when a PedidoTemporario with the same number and branch already exists, else
 * "N". obter fetches one order and keeps its whole JSON as the content of a new PedidoTemporario,
 * which is not saved here. Both methods go through loja, which rejects a branch with no store
 * linked.
 */
package br.com.miletix.winecommerce.apiciahsop.controller.rest.pedido;

import br.com.miletix.winecommerce.apiciahsop.controller.rest.LojaRest;
import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialRepository;
import br.com.miletix.winecommerce.domain.pedido.DadosFiltragemPedido;
import br.com.miletix.winecommerce.domain.pedido.PedidoApiService;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporario;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioId;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioRaw;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioRepository;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The orders of the stores: GET /pedidos, filtered by numero, status and dataInicial, and GET
 * /pedidos/{numero}.
 */
@Service
public class PedidoApiRest implements PedidoApiService {

	@Autowired
	private LojaRest lojaRest;
	@Autowired
	private FilialRepository filialRepository;
	@Autowired
	private PedidoTemporarioRepository pedidoTemporarioRepository;

	@Override
	public List<PedidoTemporarioRaw> listar(DadosFiltragemPedido filtro) {
		Filial filial = filialRepository.obter(filtro.getCodigoFilial())
				.orElseThrow(() -> new WinThorException("Filial " + filtro.getCodigoFilial() + " não encontrada"));
		// LinkedHashMap keeps the parameters in this order in the query; LojaRest drops null
		// values, so an empty filter field sends no parameter at all.
		Map<String, Object> parametros = new LinkedHashMap<>();
		parametros.put("numero", filtro.getCodigoEcommerce());
		parametros.put("status", filtro.getStatusPedido());
		parametros.put("dataInicial", filtro.getDataInicial());
		JsonNode pedidos = lojaRest.get(loja(filial), "/pedidos", parametros, JsonNode.class);
		return StreamSupport.stream(pedidos.spliterator(), false).map(pedido -> {
			PedidoTemporarioRaw raw = new PedidoTemporarioRaw();
			// path gives a missing node instead of null, so an absent numero reads as 0 and an
			// absent status reads as null through asText(null).
			raw.setNumeroPedidoEcommerce(pedido.path("numero").asLong());
			raw.setFilial(filial);
			// A missing data reads as an empty string and parse throws DateTimeParseException,
			// which fails the whole list rather than skipping one order.
			raw.setData(LocalDateTime.parse(pedido.path("data").asText()));
			raw.setStatusPedido(pedido.path("status").asText(null));
			// This is one repository lookup per listed order, made on the branch's composite key.
			raw.setImportado(pedidoTemporarioRepository.obter(new PedidoTemporarioId(raw.getNumeroPedidoEcommerce(), filial)).isPresent() ? "S" : "N");
			return raw;
		}).collect(Collectors.toList());
	}

	@Override
	public PedidoTemporario obter(long numeroPedidoEcommerce, Filial filial) {
		JsonNode pedido = lojaRest.get(loja(filial), "/pedidos/" + numeroPedidoEcommerce, Collections.emptyMap(), JsonNode.class);
		PedidoTemporario temporario = new PedidoTemporario();
		temporario.setId(new PedidoTemporarioId(numeroPedidoEcommerce, filial));
		temporario.setData(LocalDateTime.parse(pedido.path("data").asText()));
		// toString writes the node back as JSON text, so the whole order is kept for later
		// processing.
		temporario.setConteudo(pedido.toString());
		return temporario;
	}

	/**
	 * A branch without a linked FilialEcommerce stops the call with a WinThorException before any
	 * request is sent.
	 */
	private FilialEcommerce loja(Filial filial) {
		if (Objects.isNull(filial.getFilialEcommerce())) {
			throw new WinThorException("A filial " + filial.getCodigo() + " não tem loja integrada");
		}
		return filial.getFilialEcommerce();
	}
}
