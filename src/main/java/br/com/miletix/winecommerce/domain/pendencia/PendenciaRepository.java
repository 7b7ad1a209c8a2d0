package br.com.miletix.winecommerce.domain.pendencia;

import java.util.List;
import java.util.Optional;

public interface PendenciaRepository {

	/**
	 * Saves a copy of the pendência and returns it, so the same object may be saved again for
	 * another store.
	 */
	Optional<PendenciaIntegracao> salvar(PendenciaIntegracao pendencia);

	void exclusaoLogica(Integer id);

	void exclusaoLogicaVarios(List<Integer> ids);

	void exclusaoLogicaTodos();

	/**
	 * The pendências not deleted that match the query, newest first.
	 */
	List<PendenciaIntegracao> listar(ConsultaPendencia consulta);
}
