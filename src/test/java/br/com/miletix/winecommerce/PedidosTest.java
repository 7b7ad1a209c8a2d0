/*
 * Tests the order flow against the fake store: importing an order, syncing it into the ERP,
 * listing it, editing its items, finalizing it, tracking it, and running scheduled imports and
 * syncs. simularLoja runs before each test, so store payment method 2 and plan 10 are linked and
 * orders built by pedido() can be synced. Order numbers differ per test because orders persist in
 * the shared database, and a second sync of the same order fails.
 */
package br.com.miletix.winecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

import com.fasterxml.jackson.databind.JsonNode;

class PedidosTest extends ApiTest {


	@BeforeEach
	void vincularPagamentos() throws Exception {
		simularLoja();
	}

	/**
	 * Stubs an order paid for the given product, imports it from branch 1, and requires the sync
	 * to answer 200.
	 */
	private JsonNode importarESincronizar(long numero, int produto) throws Exception {
		lojaResponde("/pedidos/" + numero, pedido(numero, produto, "PAGO"));
		chamar(get("/api/v1/pedido/importar/" + numero + "/1"));
		return chamar(get("/api/v1/pedido/sincronizar/" + numero + "/1"), null, 200);
	}

	/**
	 * Compares the field as a long, so the number matches whether the JSON holds a number or
	 * numeric text.
	 */
	private static JsonNode doPedido(JsonNode lista, String campo, long numero) {
		return StreamSupport.stream(lista.spliterator(), false).filter(p -> p.get(campo).asLong() == numero).findFirst().orElse(null);
	}

	@Test
	void pedidosDaLojaMarcadosSincronizadosOuNao() throws Exception {
		// Order 501 is imported and synced, while 502 exists only in the store's list.
		importarESincronizar(501, 1);
		lojaResponde("/pedidos?status=PAGO&dataInicial=2026-11-01T00:00", "[" + pedido(501, 1, "PAGO") + "," + pedido(502, 1, "PAGO") + "]");
		// The stubbed key uses the body's dataInicial at minute precision, which must equal the
		// query the application builds for the store.
		JsonNode pedidos = chamar(post("/api/v1/pedido/loja"), "{\"codigoFilial\": \"1\", \"statusPedido\": \"PAGO\", \"dataInicial\": \"2026-11-01T00:00:00\"}");
		// A synced order shows "Sincronizado" and "Sim"; one known only to the store shows "Em
		// processamento" and "Não".
		assertEquals("Sincronizado", doPedido(pedidos, "numeroPedidoEcommerce", 501).get("pedidoSincronizado").asText());
		assertEquals("Sim", doPedido(pedidos, "numeroPedidoEcommerce", 501).get("importado").asText());
		assertEquals("Em processamento", doPedido(pedidos, "numeroPedidoEcommerce", 502).get("pedidoSincronizado").asText());
		assertEquals("Não", doPedido(pedidos, "numeroPedidoEcommerce", 502).get("importado").asText());
	}

	@Test
	void importarListaEObterPedidoAteSincronizar() throws Exception {
		// An unpaid order can still be imported. Until it is synced, it stays in the order list
		// marked "Não", and obter reports "NÃO".
		lojaResponde("/pedidos/601", pedido(601, 2, "AGUARDANDO_PAGAMENTO"));
		chamar(get("/api/v1/pedido/importar/601/1"));
		assertEquals("Não", doPedido(chamar(get("/api/v1/pedido")), "numeroPedidoEcommerce", 601).get("importado").asText());
		assertEquals("NÃO", chamar(get("/api/v1/pedido/obter/601/1")).get("pedidoSincronizado").asText());

		// After the sync, the order leaves the order list, obter reports "SIM" with the store
		// status, and a second sync fails with "já sincronizado".
		chamar(get("/api/v1/pedido/sincronizar/601/1"));
		assertNull(doPedido(chamar(get("/api/v1/pedido")), "numeroPedidoEcommerce", 601));
		JsonNode sincronizado = chamar(get("/api/v1/pedido/obter/601/1"));
		assertEquals("AGUARDANDO_PAGAMENTO", sincronizado.get("pedidoPago").asText());
		assertEquals("SIM", sincronizado.get("pedidoSincronizado").asText());
		assertTrue(chamar(get("/api/v1/pedido/sincronizar/601/1"), null, 500).get("erro").asText().contains("já sincronizado"));
	}

	@Test
	void sincronizarTodosEProdutoQueOErpNaoTem() throws Exception {
		// Two orders for product 3 are imported and then synced in one request.
		for (long numero : new long[] { 701, 702 }) {
			lojaResponde("/pedidos/" + numero, pedido(numero, 3, "PAGO"));
			chamar(get("/api/v1/pedido/importar/" + numero + "/1"));
		}
		chamar(post("/api/v1/pedido/sincronizar/todos"), "[{\"numeroPedidoEcommerce\": 701, \"filialCodigo\": \"1\"}, {\"numeroPedidoEcommerce\": 702, \"filialCodigo\": \"1\"}]");
		JsonNode rastreios = chamar(get("/api/v1/pedido/rastreio"));
		// The tracking entry's value is 2 × 10.5 = 21.0.
		assertEquals(21.0, doPedido(rastreios, "numeroPedidoEcommerce", 702).get("valor").asDouble());

		// Order 703 uses product 99, which the ERP lacks; its sync fails with a message naming
		// both, and the order stays in the list as not imported.
		lojaResponde("/pedidos/703", pedido(703, 99, "PAGO"));
		chamar(get("/api/v1/pedido/importar/703/1"));
		assertEquals("Produto 99 do pedido 703 não cadastrado no ERP", chamar(get("/api/v1/pedido/sincronizar/703/1"), null, 500).get("erro").asText());
		assertEquals("Não", doPedido(chamar(get("/api/v1/pedido")), "numeroPedidoEcommerce", 703).get("importado").asText());
	}

	@Test
	void alterarItensEFinalizarRecalculaOTotal() throws Exception {
		importarESincronizar(801, 1);
		// Item edits address the order by its ERP number, taken from the tracking list.
		long erp = doPedido(chamar(get("/api/v1/pedido/rastreio")), "numeroPedidoEcommerce", 801).get("numeroPedidoErp").asLong();
		String caminho = "/api/v1/pedido/" + erp + "/item/filial/1";
		// Adds product 2 with quantity 3, price 50 and adjusted price 40, which gives two items.
		JsonNode alterado = chamar(put(caminho), "{\"codigoProduto\": 2, \"quantidade\": 3, \"preco\": 50, \"precoJustado\": 40}");
		assertEquals(2, alterado.get("itens").size());
		// Removing product 1 leaves one item, yet the total stays at the original 2 × 10.5 = 21.0
		// until the order is finalized.
		alterado = chamar(delete(caminho), "{\"codigoProduto\": 1}");
		assertEquals(1, alterado.get("itens").size());
		assertEquals(21.0, alterado.get("valorTotal").asDouble());
		JsonNode finalizado = chamar(get("/api/v1/pedido/finaliza/" + erp + "/filial/1"));
		// Finalizing recalculates the total from the adjusted price: 3 × 40 = 120.0, not 3 × 50.
		assertEquals(120.0, finalizado.get("valorTotal").asDouble());
		// Editing an ERP order that does not exist fails with "Pedido não encontrado".
		assertEquals("Pedido não encontrado", chamar(put("/api/v1/pedido/999999/item/filial/1"), "{\"codigoProduto\": 2}", 500).get("erro").asText());
	}

	@Test
	void rastreioGuardaCodigoJaInformadoEFiltra() throws Exception {
		importarESincronizar(901, 1);
		int id = doPedido(chamar(get("/api/v1/pedido/rastreio")), "numeroPedidoEcommerce", 901).get("id").asInt();
		// The first update sets code BR1. The second sends BR2 with a URL, and the filters below
		// show that BR1 is kept while the URL is stored.
		chamar(put("/api/v1/pedido/rastreio/selecionados"), "[{\"id\": " + id + ", \"codigoRastreio\": \"BR1\", \"envioCompleto\": true}]");
		chamar(put("/api/v1/pedido/rastreio/selecionados"), "[{\"id\": " + id + ", \"codigoRastreio\": \"BR2\", \"url\": \"http://rastreio.test/BR1\"}]");
		JsonNode filtrado = chamar(get("/api/v1/pedido/rastreio/filtrar").param("codigoRastreio", "BR1").param("codigoFilial", "1"));
		assertEquals(1, filtrado.size());
		assertEquals("http://rastreio.test/BR1", filtrado.get(0).get("url").asText());
		assertEquals(901, filtrado.get(0).get("numeroPedidoEcommerce").asLong());
		assertEquals(0, chamar(get("/api/v1/pedido/rastreio/filtrar").param("codigoRastreio", "BR2")).size());
		// The order belongs to branch 1, so filtering on branch 2 finds nothing.
		assertEquals(0, chamar(get("/api/v1/pedido/rastreio/filtrar").param("numeroPedidoEcommerce", "901").param("codigoFilial", "2")).size());
	}

	/**
	 * Each schedule runs every second until order 1301 reaches the listing; order 1300, whose
	 * product the ERP lacks, is logged and does not stop it. The store lists them with or without
	 * the status that ConfiguracoesTest may have set.
	 */
	@Test
	void agendamentosImportamESincronizamOsPedidosDaLoja() throws Exception {
		// Both list routes are stubbed, so the store answers whether or not the import asks for a
		// status filter.
		for (String lista : new String[] { "/pedidos", "/pedidos?status=PAGO" }) {
			lojaResponde(lista, "[" + pedido(1300, 99, "PAGO") + "," + pedido(1301, 1, "PAGO") + "]");
		}
		lojaResponde("/pedidos/1300", pedido(1300, 99, "PAGO"));
		lojaResponde("/pedidos/1301", pedido(1301, 1, "PAGO"));
		agendarAte("IMPORTACAO_PEDIDO", "/api/v1/pedido");
		agendarAte("SINCRONIZACAO_PEDIDO", "/api/v1/pedido/rastreio");
		assertTrue(chamar(post("/api/v1/log"), "{\"tipoIntegracao\": \"PEDIDO\", \"nrPedidoCiashop\": 1300}").size() > 0);
	}

	private void agendarAte(String tipoAgenda, String listagem) throws Exception {
		// The cron fires every second. The schedule is deleted in finally, so a failed wait does
		// not leave it running for later tests.
		String id = chamar(post("/api/v1/agendamento"), "{\"cron\": \"* * * * * *\", \"tipoIntervalo\": \"MINUTOS\", \"tipoAgenda\": \"" + tipoAgenda + "\"}").get("id").asText();
		try {
			// Polls up to 100 times, 100 ms apart, for about 10 seconds, until order 1301 appears
			// in the listing.
			for (int espera = 0; espera < 100 && doPedido(chamar(get(listagem)), "numeroPedidoEcommerce", 1301) == null; espera++) {
				Thread.sleep(100);
			}
		} finally {
			chamar(delete("/api/v1/agendamento/" + id));
		}
		// Waits until no scheduler task is still running, so a late run can't change data after
		// this point.
		while (servlet.getBean(ThreadPoolTaskScheduler.class).getActiveCount() > 0) {
			Thread.sleep(100);
		}
		// The loop only stops waiting, so the order's presence is asserted here.
		assertNotNull(doPedido(chamar(get(listagem)), "numeroPedidoEcommerce", 1301));
	}

	@Test
	void planosVinculadosMostramADescricaoDaLoja() throws Exception {
		// Links ERP plan 1 to store plan 10, whose description "Cartão 3x" comes from the route
		// set in simularLoja.
		String id = chamar(post("/api/v1/planopagamento/integracao"), "{\"codigoWinthor\": 1, \"codigoEcommerce\": 10, \"idFilialEcommerce\": " + loja() + "}").get("id").asText();
		JsonNode planos = chamar(get("/api/v1/planopagamento/integracao"));
		// Assumes the newest link is listed last.
		JsonNode plano = planos.get(planos.size() - 1);
		assertEquals(id, plano.get("id").asText());
		assertEquals("Cartão 3x", plano.get("descricaoEcommerce").asText());
		assertEquals("À vista", plano.get("descricaoWinthor").asText());
		chamar(delete("/api/v1/planopagamento/integracao/" + id));
		assertEquals(planos.size() - 1, chamar(get("/api/v1/planopagamento/integracao")).size());
	}

	@Test
	void lojaQueRecusaDaErro() throws Exception {
		// No route is stubbed for order 404, so the fake store answers 404 and the error message
		// carries that status.
		assertTrue(chamar(get("/api/v1/pedido/importar/404/1"), null, 500).get("erro").asText().contains("404"));
		// Switches the shared store to a token the fake store rejects, then restores "segredo" in
		// finally, because every other test class uses the same store.
		String loja = "{\"id\": " + loja() + ", \"linkLoja\": \"" + LINK_LOJA + "\", \"token\": \"%s\", \"ativo\": true}";
		chamar(put("/api/v1/filial/integracao"), String.format(loja, "errado"));
		try {
			assertTrue(chamar(post("/api/v1/pedido/loja"), "{\"codigoFilial\": \"1\"}", 500).get("erro").asText().contains("401"));
		} finally {
			chamar(put("/api/v1/filial/integracao"), String.format(loja, "segredo"));
		}
	}
}
