/*
 * Looks up an application user by login; an empty result means no user has it.
 */
package br.com.miletix.winecommerce.domain.usuario;

import java.util.Optional;

public interface UsuarioRepository {

	Optional<Usuario> obter(String login);
}
