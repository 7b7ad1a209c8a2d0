/*
 * User lookup keyed by the String login, through the shared JPA base's em.find.
 */
package br.com.miletix.winecommerce.persistence.usuario;

import br.com.miletix.winecommerce.domain.usuario.Usuario;
import br.com.miletix.winecommerce.domain.usuario.UsuarioRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class UsuarioRepositoryJpa extends RepositorioJpa<Usuario, String> implements UsuarioRepository {

	public UsuarioRepositoryJpa() {
		super(Usuario.class);
	}
}
