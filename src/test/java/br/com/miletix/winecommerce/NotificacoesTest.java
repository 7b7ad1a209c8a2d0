/*
 * Uses a GreenMail SMTP server on the test port to check the mail sent when an email configuration
 * is validated and when an order sync fails. It also checks the pending issues that such failures
 * leave, with their filters and deletion. simularLoja runs before each test, and the orders use
 * product 99, which the ERP does not have, so importing works but syncing fails.
 */
package br.com.miletix.winecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.jdbc.core.JdbcTemplate;

import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

class NotificacoesTest extends ApiTest {

	@RegisterExtension
	static GreenMailExtension smtp = new GreenMailExtension(ServerSetupTest.SMTP);

	/**
	 * Mail settings template pointing at localhost, with the SMTP port and store id filled in,
	 * plus one copy address.
	 */
	private static final String EMAIL = "{\"host\": \"localhost\", \"nome\": \"Vinhos do Sul\", \"usuario\": \"loja@vinhos.test\", \"porta\": %d, "
			+ "\"idFilial\": %d, \"listaEmailsCopia\": [\"copia@vinhos.test\"]}";

	@BeforeEach
	void vincularPagamentos() throws Exception {
		simularLoja();
	}

	/**
	 * The import succeeds, but the sync answers 500 because product 99 is missing, which leaves a
	 * pending issue for that order.
	 */
	private void sincronizarSemProduto(long numero) throws Exception {
		lojaResponde("/pedidos/" + numero, pedido(numero, 99, "PAGO"));
		chamar(get("/api/v1/pedido/importar/" + numero + "/1"));
		chamar(get("/api/v1/pedido/sincronizar/" + numero + "/1"), null, 500);
	}

	private JsonNode pendencias(String filtros) throws Exception {
		return chamar(post("/api/v1/pendencia"), "{\"filtrosConsulta\": {" + filtros + "}, \"paginaAtual\": 1}");
	}

	@Test
	void validarEmailEntregaAMensagemOuDaErro() throws Exception {
		// Validation sends a test message through GreenMail. Two messages arrive, and the second
		// carries the copy address in its Cc header.
		chamar(post("/api/v1/email/validar"), String.format(EMAIL, smtp.getSmtp().getPort(), loja()));
		MimeMessage[] recebidas = smtp.getReceivedMessages();
		assertEquals(2, recebidas.length);
		assertEquals("Teste de e-mail", recebidas[0].getSubject());
		assertEquals("copia@vinhos.test", recebidas[1].getHeader("Cc")[0]);
		// Nothing listens on port 1, so sending fails and the reply starts with the send-failure
		// text.
		assertTrue(chamar(post("/api/v1/email/validar"), String.format(EMAIL, 1, loja()), 500).get("erro").asText()
				.startsWith("Não foi possível enviar o e-mail"));
	}

	@Test
	void pedidoSemProdutoDeixaPendenciaEAvisaALoja() throws Exception {
		// The store's mail settings are saved first, so the failed sync has somewhere to send its
		// notice.
		chamar(post("/api/v1/email"), String.format(EMAIL, smtp.getSmtp().getPort(), loja()));
		lojaResponde("/pedidos/1101", pedido(1101, 99, "PAGO"));
		chamar(get("/api/v1/pedido/importar/1101/1"));
		// Sync-all answers 500 when one of its orders fails.
		chamar(post("/api/v1/pedido/sincronizar/todos"), "[{\"numeroPedidoEcommerce\": 1101, \"filialCodigo\": \"1\"}]", 500);
		JsonNode pendencias = pendencias("\"tipoIntegracao\": \"PEDIDO\", \"nrPedidoCiashop\": 1101");
		assertEquals(1, pendencias.size());
		// The failure also leaves exactly one log entry for the order, carrying its store number
		// as codigoEcommerce.
		JsonNode logs = chamar(post("/api/v1/log"), "{\"tipoIntegracao\": \"PEDIDO\", \"nrPedidoCiashop\": 1101, \"codFilial\": \"1\"}");
		assertEquals(1, logs.size());
		assertEquals(1101, logs.get(0).get("codigoEcommerce").asInt());
		JsonNode pendencia = pendencias.get(0);
		assertEquals("Produto não cadastrado", pendencia.get("descricao").asText());
		assertEquals("O pedido traz um produto que o ERP não tem.", pendencia.get("detalhamento").asText());
		// The second solution text names both the product and the order.
		assertEquals("Produto 99 do pedido 1101 não cadastrado no ERP", pendencia.get("solucoes").get(1).asText());
		assertEquals("1", pendencia.get("codFilial").asText());
		// The notice arrives twice, like the validation mail, and its subject names product 99 and
		// order 1101.
		assertEquals(2, smtp.getReceivedMessages().length);
		assertTrue(smtp.getReceivedMessages()[0].getSubject().contains("Produto 99 do pedido 1101"));
	}

	@Test
	void pendenciasFiltradasEExcluidasSemPerderAsLinhas() throws Exception {
		// Four failing orders, 1201 to 1204, each leaving a pending issue for branch 1.
		for (long numero = 1201; numero <= 1204; numero++) {
			sincronizarSemProduto(numero);
		}
		// The description filter matches text inside it, so "pedido 1203" finds one issue. The
		// PRODUTO type, branch 2 and a far-future start date find none.
		assertEquals(1, pendencias("\"tipoIntegracao\": \"TODAS\", \"descricao\": \"pedido 1203\", \"codFilial\": \"1\"").size());
		assertEquals(0, pendencias("\"tipoIntegracao\": \"PRODUTO\", \"codProduto\": 99, \"codFilial\": \"1\"").size());
		assertEquals(0, pendencias("\"tipoIntegracao\": \"PEDIDO\", \"nrPedidoCiashop\": 1201, \"codFilial\": \"2\"").size());
		assertEquals(0, pendencias("\"nrPedidoCiashop\": 1201, \"dtInicio\": \"2999-01-01\"").size());
		int id1201 = pendencias("\"tipoIntegracao\": \"PEDIDO\", \"nrPedidoCiashop\": 1201").get(0).get("codigo").asInt();
		int id1202 = pendencias("\"tipoIntegracao\": \"PEDIDO\", \"nrPedidoCiashop\": 1202").get(0).get("codigo").asInt();
		int id1203 = pendencias("\"tipoIntegracao\": \"PEDIDO\", \"nrPedidoCiashop\": 1203").get(0).get("codigo").asInt();
		// Row count taken straight from the table before any deletion, for comparison at the end.
		int linhas = new JdbcTemplate(raiz.getBean(DataSource.class)).queryForObject("select count(*) from PendenciaIntegracao", Integer.class);

		chamar(delete("/api/v1/pendencia/" + id1201));
		assertEquals(0, pendencias("\"tipoIntegracao\": \"PEDIDO\", \"nrPedidoCiashop\": 1201").size());
		// Deletes by a JSON array of ids.
		chamar(delete("/api/v1/pendencia/selecionados"), "[" + id1202 + ", " + id1203 + "]");
		// Of 1201 to 1204, only 1204 is left, so the size minus one must be zero.
		assertEquals(0, pendencias("\"descricao\": \"pedido 120\"").size() - 1);
		chamar(delete("/api/v1/pendencia"));
		assertEquals(0, pendencias("").size());
		// Every deletion above hid issues from the listing, yet the table still has the same
		// number of rows.
		assertEquals(linhas, new JdbcTemplate(raiz.getBean(DataSource.class)).queryForObject("select count(*) from PendenciaIntegracao", Integer.class));
	}
}
