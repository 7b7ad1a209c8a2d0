/*
 * Exercises the ERP lookup endpoints (branches, charge types, payment plans, carriers and
 * products) against seeded rows. It also exercises creating, listing, changing and deleting the
 * links between a store and ERP records. Other test classes share the database, so each test finds
 * its own record in a list through comId instead of relying on list positions or sizes.
 */
package br.com.miletix.winecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class CadastrosTest extends ApiTest {

	/**
	 * path(campo).asText() turns numeric ids into text so they compare with valor, and a missing
	 * field gives an empty node instead of null. The result is the first match, or null when
	 * nothing matches.
	 */
	private static JsonNode comId(JsonNode lista, String campo, String valor) {
		return StreamSupport.stream(lista.spliterator(), false).filter(item -> item.path(campo).asText().equals(valor)).findFirst().orElse(null);
	}

	@Test
	void filiaisMostramRazaoSocialOuFantasia() throws Exception {
		assertEquals("Vinhos do Sul Comércio Ltda", comId(chamar(get("/api/v1/filial")), "codigo", "1").get("razaosocial").asText());
		assertEquals("Adega Centro", chamar(get("/api/v1/filial/2")).get("razaosocial").asText());
	}

	@Test
	void lojaDaFilialSalvaAlteraAtivaEDesativa() throws Exception {
		// Store for branch 2, kept apart from the branch-1 store that loja() creates and the other
		// classes use.
		JsonNode loja = chamar(post("/api/v1/filial/integracao"), "{\"linkLoja\": \"http://adega.test\", \"token\": \"t1\", \"ativo\": true, \"codigoFilial\": \"2\"}");
		String id = loja.get("id").asText();
		JsonNode listada = comId(chamar(get("/api/v1/filial/integracao")), "id", id);
		assertEquals("2", listada.get("codigoFilial").asText());
		assertEquals("Adega Centro", chamar(get("/api/v1/filial/2")).get("razaosocial").asText());

		// Deactivation and activation are checked through the ativo flag in the listing.
		chamar(put("/api/v1/filial/integracao/" + id + "/desativar"));
		assertFalse(comId(chamar(get("/api/v1/filial/integracao")), "id", id).get("ativo").asBoolean());
		chamar(put("/api/v1/filial/integracao/" + id + "/ativar"));
		assertTrue(comId(chamar(get("/api/v1/filial/integracao")), "id", id).get("ativo").asBoolean());
		// The update body has no codigoFilial, and the check below shows the store keeps branch
		// "2" while its link changes.
		chamar(put("/api/v1/filial/integracao"), "{\"id\": " + id + ", \"linkLoja\": \"http://adega2.test\", \"token\": \"t2\", \"ativo\": true}");
		listada = comId(chamar(get("/api/v1/filial/integracao")), "id", id);
		assertEquals("http://adega2.test", listada.get("linkLoja").asText());
		assertEquals("2", listada.get("codigoFilial").asText());

		// A second store for branch 2 is refused with a 500, and the reason is in the "erro"
		// field.
		JsonNode erro = chamar(post("/api/v1/filial/integracao"), "{\"linkLoja\": \"http://outra.test\", \"codigoFilial\": \"2\"}", 500);
		assertEquals("A \"filial\" 2 - , já está integrada uma loja \"http://adega2.test\". Não será necessário cadastrar outra loja.", erro.get("erro").asText());
	}

	@Test
	void cobrancasEIntegracao() throws Exception {
		assertEquals("Boleto bancário", comId(chamar(get("/api/v1/cobranca")), "codigo", "BK").get("descricao").asText());
		// Links store charge 3 to ERP charge "D" for the shared store. The listing then shows both
		// descriptions.
		JsonNode salva = chamar(post("/api/v1/cobranca/integracao"), "{\"codigoCobEcommerce\": 3, \"codigoCobWinthor\": \"D\", \"idFilialEcommerce\": " + loja() + "}");
		String id = salva.get("id").asText();
		JsonNode listada = comId(chamar(get("/api/v1/cobranca/integracao")), "id", id);
		assertEquals("Pix", listada.get("descricaoCobEcommerce").asText());
		assertEquals("Dinheiro", listada.get("descricaoCobWinthor").asText());
		chamar(delete("/api/v1/cobranca/integracao/" + id));
		// Once deleted, the link is gone from the listing.
		assertEquals(null, comId(chamar(get("/api/v1/cobranca/integracao")), "id", id));
	}

	@Test
	void planosDePagamentoDoErp() throws Exception {
		assertEquals("30/60 dias", comId(chamar(get("/api/v1/planopagamento")), "codigo", "2").get("descricao").asText());
	}

	@Test
	void transportadorasEIntegracao() throws Exception {
		// The seed has exactly two carriers.
		assertEquals(2, chamar(get("/api/v1/transportadora")).size());
		assertEquals("Expresso Vale", chamar(get("/api/v1/transportadora/2")).get("descricao").asText());
		// Template filled with the store id and the ERP carrier id; 77 is the carrier code on the
		// store side.
		String corpo = "{\"codigoTransportadora\": 77, \"filialEcommerceDto\": {\"id\": %d}, \"transportadoraDto\": {\"id\": %d}}";
		String id = chamar(post("/api/v1/transportadora/integracao"), String.format(corpo, loja(), 1)).get("id").asText();
		JsonNode listada = comId(chamar(get("/api/v1/transportadora/integracao")), "id", id);
		assertEquals(77, listada.get("codigoTransportadora").asInt());
		assertEquals("Transportes Serra Gaúcha", listada.get("descricaoTransportadora").asText());
		assertEquals("Vinhos do Sul Comércio Ltda", listada.get("descricaoFilial").asText());
		chamar(delete("/api/v1/transportadora/integracao/" + id));
		assertEquals(null, comId(chamar(get("/api/v1/transportadora/integracao")), "id", id));

		// ERP carrier 99 and store 999 do not exist; each case fails with 500 and its own message.
		assertEquals("Transportadora Winthor Não encontrada",
				chamar(post("/api/v1/transportadora/integracao"), String.format(corpo, loja(), 99), 500).get("erro").asText());
		assertEquals("Filial não encontrada", chamar(post("/api/v1/transportadora/integracao"), String.format(corpo, 999, 1), 500).get("erro").asText());
	}

	@Test
	void produtos() throws Exception {
		// The seed holds three products.
		assertEquals(3, chamar(get("/api/v1/produto")).size());
		assertEquals(2, chamar(get("/api/v1/produto/2")).get("id").asInt());
	}
}
