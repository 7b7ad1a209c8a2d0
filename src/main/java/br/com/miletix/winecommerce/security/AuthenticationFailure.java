/*
 * Answers a failed login attempt with a 401, using the exception's message as the error text, so
 * the client receives a status code.
 */
package br.com.miletix.winecommerce.security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.AuthenticationFailureHandler;
import org.springframework.stereotype.Component;

@Component
public class AuthenticationFailure implements AuthenticationFailureHandler {

	@Override
	public void onAuthenticationFailure(HttpServletRequest request, HttpServletResponse response, AuthenticationException exception)
			throws IOException, ServletException {
		// The message is sent as given by whatever rejected the login.
		response.sendError(HttpServletResponse.SC_UNAUTHORIZED, exception.getMessage());
	}

}
