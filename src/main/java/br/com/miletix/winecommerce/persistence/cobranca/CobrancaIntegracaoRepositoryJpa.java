/*
 * Persistence for CobrancaIntegracao rows keyed by Integer. The shared JPA base supplies listing,
 * find by id, merge-based saving and deletion, run in transactions.
 */
package br.com.miletix.winecommerce.persistence.cobranca;

import br.com.miletix.winecommerce.domain.cobranca.CobrancaIntegracao;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaIntegracaoRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class CobrancaIntegracaoRepositoryJpa extends RepositorioJpa<CobrancaIntegracao, Integer> implements CobrancaIntegracaoRepository {

	public CobrancaIntegracaoRepositoryJpa() {
		super(CobrancaIntegracao.class);
	}
}
