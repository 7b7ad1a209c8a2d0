/*
 * Answers a successful form login with a bare status 200 in place of the redirect Spring Security
 * would otherwise send.
 */
package br.com.miletix.winecommerce.security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.AuthenticationSuccessHandler;
import org.springframework.stereotype.Component;

@Component
public class AuthenticationSuccessHandlerImpl implements AuthenticationSuccessHandler {

	@Override
	public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication)
			throws IOException, ServletException {

		// sendError commits the response, so nothing later in the chain can write a body or
		// redirect.
		response.sendError(HttpServletResponse.SC_OK);
	}

}
