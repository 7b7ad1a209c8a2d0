/*
 * Persistence of store SMTP settings: save, alter and list all.
 */
package br.com.miletix.winecommerce.domain.email;

import java.util.List;
import java.util.Optional;

public interface EmailRepository {

	Optional<Email> salvar(Email email);

	Optional<Email> alterar(Email email);

	List<Email> listar();
}
