/*
 * Replaces the logout redirect with a plain status 200; WebSecurityConfig registers it for
 * /api/v1/sair, and the session has already been invalidated by the time it runs.
 */
package br.com.miletix.winecommerce.security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.LogoutSuccessHandler;
import org.springframework.stereotype.Component;

@Component
public class LogoutSuccessHandlerImpl implements LogoutSuccessHandler {

	@Override
	public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication)
			throws IOException, ServletException {
		// setStatus leaves the response uncommitted and with an empty body.
		response.setStatus(HttpServletResponse.SC_OK);
	}

}
