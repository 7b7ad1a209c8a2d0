/*
 * Persistence of cobrança links: save, list all, and delete by id.
 */
package br.com.miletix.winecommerce.domain.cobranca;

import java.util.List;
import java.util.Optional;

public interface CobrancaIntegracaoRepository {

	Optional<CobrancaIntegracao> salvar(CobrancaIntegracao cobrancaIntegracao);

	List<CobrancaIntegracao> listar();

	void excluir(Integer id);
}
