/*
 * Authenticates form logins against stored users and resolves the current user for controllers.
 * authenticate looks the login up in UsuarioRepository, lets Usuario check the password, and
 * builds a token that carries the profile's roles from Roles. Spring keeps that token in the
 * security context, and getLogado later reads the name back from it to load the Usuario again.
 */
package br.com.miletix.winecommerce.security;

import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.usuario.Usuario;
import br.com.miletix.winecommerce.domain.usuario.UsuarioRepository;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
public class UsuarioSecurity implements AuthenticationManager, AuthenticationProvider {

	@Autowired
	private UsuarioRepository usuarioRepository;

	/**
	 * Loads the Usuario from the repository on each call, with no caching.
	 */
	public Usuario getLogado() {
		return getUsuario(loginUsuarioLogado()).orElseThrow(naoAutenticado());
	}

	@Override
	public Authentication authenticate(Authentication authentication) throws AuthenticationException {
		Usuario usuario;
		List<GrantedAuthority> authorities;
		try {
			// An unknown login throws BadCredentialsException here directly; the catch only
			// translates a WinThorException raised by the later steps.
			usuario = getUsuario(authentication.getName()).orElseThrow(badCredentials());
			usuario.validarSenha(String.valueOf(authentication.getCredentials()));
			authorities = Roles.authorities(usuario.getPerfil());
		} catch (WinThorException e) {
			throw new BadCredentialsException(e.getMessage());
		}
		// The three-argument constructor marks the token as authenticated; its credentials are the
		// stored password, not the submitted one.
		return new UsernamePasswordAuthenticationToken(authentication.getName(), usuario.getSenha(), authorities);
	}

	private Supplier<BadCredentialsException> badCredentials() { return () -> new BadCredentialsException("Usuário e/ou senha inválidos"); }

	private Supplier<NaoAutenticadoException> naoAutenticado() { return () -> new NaoAutenticadoException("Usuário não está autenticado"); }

	private String loginUsuarioLogado() {
		return SecurityContextHolder.getContext().getAuthentication().getName();
	}

	private Optional<Usuario> getUsuario(String username) {
		return usuarioRepository.obter(username);
	}

	/**
	 * Matches that exact class only, so subclasses of UsernamePasswordAuthenticationToken are not
	 * handled here.
	 */
	@Override
	public boolean supports(Class<?> authentication) {
		return UsernamePasswordAuthenticationToken.class.equals(authentication);
	}
}
