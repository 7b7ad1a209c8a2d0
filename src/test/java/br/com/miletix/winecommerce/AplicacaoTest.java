/*
 * Checks that the version endpoint reports the build's project version, and walks through form
 * login, the current-user lookup, and logout under CSRF protection. After logout, the user lookup
 * ends in an exception rather than in a status code.
 */
package br.com.miletix.winecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import br.com.miletix.winecommerce.security.NaoAutenticadoException;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

import com.fasterxml.jackson.databind.JsonNode;

class AplicacaoTest extends ApiTest {

	@Test
	void versaoVemDoManifestoDoCodigoEmpacotado() throws Exception {
		// Relies on the build passing project.version as a system property to the test JVM.
		assertEquals(System.getProperty("project.version"), chamar(get("/api/v1/version")).asText());
	}

	@Test
	void entrarConsultarUsuarioESair() throws Exception {
		MvcResult entrada = mvc.perform(post("/api/v1/autenticar").param("username", "vendas").param("password", "vendas123")).andReturn();
		assertEquals(200, entrada.getResponse().getStatus());
		// getSession(false) picks up the session that login created, without making a new one.
		MockHttpSession sessao = (MockHttpSession) entrada.getRequest().getSession(false);
		assertNotNull(sessao);

		JsonNode usuario = chamar(get("/api/v1/usuario").session(sessao));
		assertEquals("vendas", usuario.get("login").asText());
		assertEquals("COMUM", usuario.get("perfil").asText());
		// The user JSON must not expose the password field.
		assertFalse(usuario.has("senha"));

		// Logout without the CSRF token is refused with 403, and the session stays logged in.
		assertEquals(403, mvc.perform(post("/api/v1/sair").session(sessao)).andReturn().getResponse().getStatus());
		Cookie token = entrada.getResponse().getCookie("XSRF-TOKEN");
		// The XSRF-TOKEN cookie from login is sent back both as the cookie and in the X-XSRF-TOKEN
		// header, which the CSRF check accepts.
		assertEquals(200, mvc.perform(post("/api/v1/sair").session(sessao).cookie(token).header("X-XSRF-TOKEN", token.getValue())).andReturn().getResponse().getStatus());
		// After logout, the failure escapes MockMvc as an exception whose cause is
		// NaoAutenticadoException, not as a 401 response.
		Exception erro = assertThrows(Exception.class, () -> mvc.perform(get("/api/v1/usuario").session(sessao)));
		assertInstanceOf(NaoAutenticadoException.class, erro.getCause());
	}

	@Test
	void senhaErradaERecusada() throws Exception {
		MvcResult entrada = mvc.perform(post("/api/v1/autenticar").param("username", "admin").param("password", "errada")).andReturn();
		assertEquals(401, entrada.getResponse().getStatus());
		// A wrong password and an unknown user both get 401.
		assertEquals(401, mvc.perform(post("/api/v1/autenticar").param("username", "ninguem").param("password", "x")).andReturn().getResponse().getStatus());
	}
}
