/*
 * Shared base for the API tests. It builds the root and servlet Spring contexts once for all
 * subclasses and, before each test, wires a MockMvc through the security filter proxy. Helpers
 * call an endpoint and read the JSON reply, fake the store's HTTP API on the servlet context's
 * RestTemplate, and create the branch-1 store and its payment links on first use. The contexts,
 * the store id and the link flag are static, so every test class works on the same database rows,
 * and tests find their own records by id rather than expecting empty tables. simularLoja must run
 * before any call that reaches the store.
 */
package br.com.miletix.winecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.client.ExpectedCount.manyTimes;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.anything;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withUnauthorizedRequest;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import br.com.miletix.winecommerce.security.SecurityWebApplicationInitializer;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.filter.DelegatingFilterProxy;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The two contexts that AppInitializer lists, built once, behind the security filter chain, over
 * the ERP rows of stubs/winthor.sql.
 */
public abstract class ApiTest {

	protected static final String LINK_LOJA = "http://loja.test/api";
	protected static final ObjectMapper JSON = new ObjectMapper();
	/**
	 * Parent context with the root configuration beans; subclasses read beans such as the
	 * DataSource from it.
	 */
	protected static AnnotationConfigWebApplicationContext raiz;
	/**
	 * Child context that serves the controllers; once it is non-null, iniciar returns at once.
	 */
	protected static AnnotationConfigWebApplicationContext servlet;
	/**
	 * Cached id of the branch-1 store, static so that every test class reuses one store instead of
	 * creating another.
	 */
	private static Integer idLoja;
	/**
	 * Set once the store's payment method and plan are linked, so later simularLoja calls skip the
	 * posts.
	 */
	private static boolean pagamentosVinculados;
	/**
	 * Full request URI mapped to the JSON the fake store answers, read by the mock server's
	 * response lambda.
	 */
	private final Map<String, String> respostas = new HashMap<>();
	protected MockMvc mvc;

	/**
	 * Mirrors what a servlet container does: the root context is refreshed first and then becomes
	 * the parent of the servlet context, so servlet beans can inject root beans. Synchronized so
	 * that two threads can't build both contexts twice.
	 */
	private static synchronized void iniciar() {
		if (servlet != null) {
			return;
		}
		AppInitializer initializer = new AppInitializer();
		MockServletContext servletContext = new MockServletContext();
		raiz = new AnnotationConfigWebApplicationContext();
		raiz.setServletContext(servletContext);
		raiz.register(initializer.getRootConfigClasses());
		raiz.refresh();
		// Publishes the root context under the standard attribute, so anything that looks it up
		// through the servlet context finds this instance.
		servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, raiz);
		servlet = new AnnotationConfigWebApplicationContext();
		servlet.setServletContext(servletContext);
		servlet.setParent(raiz);
		servlet.register(initializer.getServletConfigClasses());
		servlet.refresh();
	}

	@BeforeEach
	void configurarMvc() {
		iniciar();
		String servletPath = new AppInitializer().getServletMappings()[0].replace("/*", "");
		// The proxy fetches the bean named DEFAULT_FILTER_NAME from raiz, so every request goes
		// through the security filter chain defined in the root context.
		mvc = MockMvcBuilders.webAppContextSetup(servlet)
				.addFilters(new DelegatingFilterProxy(SecurityWebApplicationInitializer.DEFAULT_FILTER_NAME, raiz))
				.defaultRequest(get("/").servletPath(servletPath)).build();
	}

	/**
	 * Performs the request, with the body as JSON when given, checks the status and answers the
	 * body read as JSON, or null when empty.
	 */
	protected JsonNode chamar(MockHttpServletRequestBuilder requisicao, Object corpo, int status) throws Exception {
		// A String body is sent as it is, which lets tests write raw JSON; any other object is
		// serialized by Jackson.
		if (corpo != null) {
			requisicao.contentType(MediaType.APPLICATION_JSON).content(corpo instanceof String ? (String) corpo : JSON.writeValueAsString(corpo));
		}
		MockHttpServletResponse resposta = mvc.perform(requisicao).andReturn().getResponse();
		// The response body is the failure message, so an unexpected status shows the server's
		// error text.
		assertEquals(status, resposta.getStatus(), resposta.getContentAsString(StandardCharsets.UTF_8));
		String texto = resposta.getContentAsString(StandardCharsets.UTF_8);
		// An empty body, as from endpoints that return nothing, yields null instead of a parse
		// error.
		return texto.isEmpty() ? null : JSON.readTree(texto);
	}

	protected JsonNode chamar(MockHttpServletRequestBuilder requisicao, Object corpo) throws Exception {
		return chamar(requisicao, corpo, 200);
	}

	protected JsonNode chamar(MockHttpServletRequestBuilder requisicao) throws Exception {
		return chamar(requisicao, null, 200);
	}

	/**
	 * Answers for the stores as stubs/loja.js does: 401 without token "segredo", else the JSON
	 * given for the URL by lojaResponde, else 404. The store of branch 1 gets its payment method 2
	 * and plan 10 linked to the ERP's.
	 */
	protected void simularLoja() throws Exception {
		respostas.clear();
		// Each call binds a new mock server to the RestTemplate bean; manyTimes with anything
		// accepts any number of requests in any order. The token is checked before the map, and
		// the map lookup uses the full URI with its query string, so "/pedidos?status=PAGO"
		// answers only when requested with exactly that query.
		MockRestServiceServer.bindTo(servlet.getBean(RestTemplate.class)).build().expect(manyTimes(), anything())
				.andRespond(requisicao -> !"segredo".equals(requisicao.getHeaders().getFirst("token")) ? withUnauthorizedRequest().createResponse(requisicao)
						: respostas.containsKey(requisicao.getURI().toString()) ? withSuccess(respostas.get(requisicao.getURI().toString()), MediaType.APPLICATION_JSON).createResponse(requisicao)
						: withStatus(HttpStatus.NOT_FOUND).createResponse(requisicao));
		// Route for plan 10, which the plan link below and PedidosTest's plan description rely on.
		lojaResponde("/planospagamento/10", "{\"codigo\": 10, \"descricao\": \"Cartão 3x\"}");
		// The links are kept in the shared database, so they are posted only on the first call:
		// store method 2 to ERP charge "CAR", and ERP plan 3 to store plan 10, both for the store
		// that loja() creates.
		if (!pagamentosVinculados) {
			chamar(post("/api/v1/cobranca/integracao"), "{\"codigoCobEcommerce\": 2, \"codigoCobWinthor\": \"CAR\", \"idFilialEcommerce\": " + loja() + "}");
			chamar(post("/api/v1/planopagamento/integracao"), "{\"codigoWinthor\": 3, \"codigoEcommerce\": 10, \"idFilialEcommerce\": " + loja() + "}");
			pagamentosVinculados = true;
		}
	}

	protected void lojaResponde(String caminho, String json) {
		respostas.put(LINK_LOJA + caminho, json);
	}

	/**
	 * A store order paid with method 2 on plan 10, of two units of produto at 10.5.
	 */
	protected static String pedido(long numero, int produto, String status) {
		// Two units at 10.5 give a total of 21.0, the value PedidosTest expects after syncing.
		return "{\"numero\": " + numero + ", \"data\": \"2026-12-01T10:30:00\", \"status\": \"" + status + "\", "
				+ "\"pagamento\": {\"formaPagamento\": 2, \"planoPagamento\": 10}, "
				+ "\"itens\": [{\"codigoProduto\": " + produto + ", \"quantidade\": 2, \"preco\": 10.5}]}";
	}

	/**
	 * The id of the store of branch 1, at LINK_LOJA with token "segredo", made on the first call.
	 */
	protected synchronized int loja() throws Exception {
		// The first caller posts the store for branch 1 with the token simularLoja accepts and
		// caches its id; later calls return the cached id.
		if (idLoja == null) {
			idLoja = chamar(post("/api/v1/filial/integracao"), "{\"linkLoja\": \"" + LINK_LOJA
					+ "\", \"token\": \"segredo\", \"ativo\": true, \"codigoFilial\": \"1\"}").get("id").asInt();
		}
		return idLoja;
	}
}
