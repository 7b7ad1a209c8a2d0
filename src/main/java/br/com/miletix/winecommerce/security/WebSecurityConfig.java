/*
 * Wires the application's HTTP security: every request is permitted, login and logout happen at
 * API URLs answered by the custom handlers, and UsuarioSecurity is registered as the
 * authentication provider. Static asset paths skip the security filters entirely.
 */
package br.com.miletix.winecommerce.security;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.builders.WebSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.web.authentication.AuthenticationSuccessHandler;
import org.springframework.security.web.csrf.CookieCsrfTokenRepository;
import org.springframework.security.web.csrf.CsrfFilter;

@Configuration
@EnableWebSecurity
public class WebSecurityConfig extends WebSecurityConfigurerAdapter {

	@Autowired
	private UsuarioSecurity usuarioSecurity;

	@Autowired
	private LogoutSuccessHandlerImpl logoutHandlerImpl;

	@Autowired
	private AuthenticationFailure authenticationFailure;

	@Autowired
	private AuthenticationSuccessHandler handler;

	@Autowired
	private AuthEntryPoint entryPoint;

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		// CSRF is checked only when a session already exists and the method is not GET, HEAD,
		// TRACE or OPTIONS, so a login POST sent before any session exists passes without a token.
		// The token is kept in a cookie that JavaScript can read. maximumSessions(1) limits each
		// user to one session at a time.
		http.csrf().csrfTokenRepository(CookieCsrfTokenRepository.withHttpOnlyFalse())
				.requireCsrfProtectionMatcher(request -> request.getSession(false) != null && CsrfFilter.DEFAULT_CSRF_MATCHER.matches(request)).and().headers().and().exceptionHandling().authenticationEntryPoint(entryPoint).and().authorizeRequests().anyRequest().permitAll().and().formLogin().loginProcessingUrl("/api/v1/autenticar").permitAll()
				.successHandler(handler).failureHandler(authenticationFailure).and().logout().logoutUrl("/api/v1/sair").permitAll().logoutSuccessHandler(logoutHandlerImpl).and().sessionManagement().maximumSessions(1);
	}

	@Override
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		auth.authenticationProvider(this.usuarioSecurity);
	}

	@Override
	public void configure(WebSecurity web) throws Exception {
		// These paths bypass the filter chain, so they get no session, CSRF or header handling.
		web.ignoring().antMatchers("/assets/**", "/fonts/**", "/**/favicon.ico", "/libs/**");
	}
}
