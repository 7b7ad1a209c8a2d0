/*
 * Email persistence keyed by Integer. Listing, lookup, merge-based saving and deletion are
 * inherited unchanged from the shared JPA base.
 */
package br.com.miletix.winecommerce.persistence.email;

import br.com.miletix.winecommerce.domain.email.Email;
import br.com.miletix.winecommerce.domain.email.EmailRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class EmailRepositoryJpa extends RepositorioJpa<Email, Integer> implements EmailRepository {

	public EmailRepositoryJpa() {
		super(Email.class);
	}
}
