/*
 * Exposes GET /usuario, which returns the Usuario tied to the current security context as resolved
 * by UsuarioSecurity.
 */
package br.com.miletix.winecommerce.resource.usuario;

import br.com.miletix.winecommerce.domain.usuario.Usuario;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.security.UsuarioSecurity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/usuario")
class UsuarioResource extends ExceptionHandlerResource {

	@Autowired
	private UsuarioSecurity usuarioSecurity;

	/**
	 * Throws NaoAutenticadoException when the login name in the security context matches no stored
	 * user.
	 */
	@GetMapping
	Usuario autenticado() {
		return usuarioSecurity.getLogado();
	}

}
