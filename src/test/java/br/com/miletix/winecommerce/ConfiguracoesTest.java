/*
 * Covers the per-store settings, the store's mail settings, schedules, and the error log. Settings
 * are read and written as a setting type plus a list of values per store, and the filtered view
 * returns every type for one store in a fixed order. The log test shows that a failing request
 * both answers 500 with an "erro" message and writes log entries that can then be filtered, paged
 * and cleared.
 */
package br.com.miletix.winecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class ConfiguracoesTest extends ApiTest {

	@Test
	void configuracoesListamItensEValoresPorLoja() throws Exception {
		// There are two setting types, and the items listing puts STATUS_PEDIDO_IMPORTACAO first
		// and the tracking-code setting second.
		assertEquals(2, chamar(get("/api/v1/configuracao")).size());
		JsonNode itens = chamar(get("/api/v1/configuracao/itens"));
		assertEquals("STATUS_PEDIDO_IMPORTACAO", itens.get(0).get("chave").asText());
		assertEquals("Envio do código de rastreio", itens.get(1).get("valor").asText());

		// Template for one setting type with one value for one store.
		String valor = "{\"tipo\": \"ENVIO_RASTREIO\", \"filialConfiguracaoDtos\": [{\"valor\": \"%s\", \"idFilialEcommerce\": %d}]}";
		chamar(put("/api/v1/configuracao"), String.format(valor, "S", loja()));
		// The filtered view lists both types by index. At this point only ENVIO_RASTREIO (index 1)
		// has a value for this store, so index 0 is empty.
		JsonNode daLoja = chamar(get("/api/v1/configuracao/filtrar").param("idFilial", String.valueOf(loja())));
		assertEquals("S", daLoja.get(1).get("filialConfiguracaoDtos").get(0).get("valor").asText());
		assertEquals(0, daLoja.get(0).get("filialConfiguracaoDtos").size());

		// POST takes an array and saves both types. ENVIO_RASTREIO then holds just "N", so the
		// earlier "S" was replaced rather than added to.
		chamar(post("/api/v1/configuracao"), "[" + String.format(valor, "N", loja()) + ","
				+ String.format(valor.replace("ENVIO_RASTREIO", "STATUS_PEDIDO_IMPORTACAO"), "PAGO", loja()) + "]");
		daLoja = chamar(get("/api/v1/configuracao/filtrar").param("idFilial", String.valueOf(loja())));
		assertEquals("PAGO", daLoja.get(0).get("filialConfiguracaoDtos").get(0).get("valor").asText());
		assertEquals("N", daLoja.get(1).get("filialConfiguracaoDtos").get(0).get("valor").asText());
		assertEquals(1, daLoja.get(1).get("filialConfiguracaoDtos").size());
	}

	@Test
	void emailDaLojaGuardaCopiasSeparadasPorPontoEVirgula() throws Exception {
		// Template for the store's mail settings; the copy addresses go in as a JSON array.
		String email = "{\"host\": \"smtp.test\", \"usuario\": \"loja@vinhos.test\", \"porta\": 25, \"idFilial\": %d, \"listaEmailsCopia\": [%s]}";
		JsonNode salvo = chamar(post("/api/v1/email"), String.format(email, loja(), "\"a@vinhos.test\", \"b@vinhos.test\""));
		assertEquals("b@vinhos.test", salvo.get("listaEmailsCopia").get(1).asText());
		String id = salvo.get("id").asText();
		// The template has a single "{", so this replace puts the id only at the start of the
		// object, turning the POST body into an update of the same record.
		chamar(put("/api/v1/email"), String.format(email.replace("{", "{\"id\": " + id + ", "), loja(), "\"c@vinhos.test\""));
		JsonNode listado = null;
		// Keeps the last listed item whose id matches the saved one.
		for (JsonNode item : chamar(get("/api/v1/email"))) {
			listado = item.get("id").asText().equals(id) ? item : listado;
		}
		// The update replaces the whole copy list with its one address.
		assertEquals("[\"c@vinhos.test\"]", listado.get("listaEmailsCopia").toString());
		// Unknown store 999 with an empty copy list fails with "Filial não encontrada".
		assertEquals("Filial não encontrada", chamar(post("/api/v1/email"), String.format(email, 999, ""), 500).get("erro").asText());
	}

	@Test
	void agendamentos() throws Exception {
		String agenda = "{\"cron\": \"0 */5 * * * *\", \"intervalo\": 5, \"tipoIntervalo\": \"MINUTOS\", \"tipoAgenda\": \"IMPORTACAO_PEDIDO\"}";
		String id = chamar(post("/api/v1/agendamento"), agenda).get("id").asText();
		// Adds the id and switches to a null cron with hours; the template has one "{", so only
		// one id is added.
		chamar(put("/api/v1/agendamento"), agenda.replace("{", "{\"id\": " + id + ", ").replace("\"0 */5 * * * *\"", "null").replace("MINUTOS", "HORAS"));
		JsonNode lista = chamar(get("/api/v1/agendamento"));
		// Assumes the listing ends with the schedule just created.
		assertEquals("HORAS", lista.get(lista.size() - 1).get("tipoIntervalo").asText());
		chamar(delete("/api/v1/agendamento/" + id));
		assertEquals(lista.size() - 1, chamar(get("/api/v1/agendamento")).size());
	}

	@Test
	void errosViramRespostasELogs() throws Exception {
		// Clears the log first, so the count below covers only this test's failure.
		chamar(delete("/api/v1/log"));
		// A schedule with only an interval fails inside AgendamentoTransform.parse(), as the log
		// detail shows, and the reply's message starts with the generic runtime-error text.
		String npe = chamar(post("/api/v1/agendamento"), "{\"intervalo\": 5}", 500).get("erro").asText();
		assertTrue(npe.startsWith("Erro ocorrido em tempo de execução."));
		JsonNode logs = chamar(get("/api/v1/log"));
		// One failed request leaves two log entries, and the first holds the reply's message and
		// the stack detail.
		assertEquals(2, logs.size());
		JsonNode log = logs.get(0);
		assertEquals(npe, log.get("mensagem").asText());
		assertTrue(log.get("detalhe").asText().contains("AgendamentoTransform.parse()"));

		// The filter checks cover ERRO/TODAS on page 1 (everything), lookup by id, INFO (nothing),
		// a far-future start date (nothing), a far-future end date (everything), and page 2, which
		// is empty with this few entries.
		assertEquals(logs.size(), chamar(post("/api/v1/log"), "{\"tipoLog\": \"ERRO\", \"tipoIntegracao\": \"TODAS\", \"paginaAtual\": 1}").size());
		assertEquals(log.get("id"), chamar(post("/api/v1/log"), "{\"id\": " + log.get("id") + "}").get(0).get("id"));
		assertEquals(0, chamar(post("/api/v1/log"), "{\"tipoLog\": \"INFO\"}").size());
		assertEquals(0, chamar(post("/api/v1/log"), "{\"dataInicio\": \"2999-01-01\"}").size());
		assertEquals(logs.size(), chamar(post("/api/v1/log"), "{\"dataFim\": \"2999-01-01\", \"paginaAtual\": 1}").size());
		assertEquals(0, chamar(post("/api/v1/log"), "{\"paginaAtual\": 2}").size());
		// An unknown log type fails in Enum.valueOf, whose message comes back in "erro".
		assertEquals("No enum constant br.com.miletix.winecommerce.domain.log.TipoLog.XYZ",
				chamar(post("/api/v1/log"), "{\"tipoLog\": \"XYZ\"}", 500).get("erro").asText());

		chamar(delete("/api/v1/log"));
		assertEquals(0, chamar(get("/api/v1/log")).size());
	}
}
