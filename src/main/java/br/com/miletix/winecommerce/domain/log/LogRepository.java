package br.com.miletix.winecommerce.domain.log;

import java.util.List;
import java.util.Optional;

public interface LogRepository {

	Optional<Log> salvar(Log log);

	void excluirTodos();

	/**
	 * The logs that match the query, newest first; a null query lists them all.
	 */
	List<Log> listar(ConsultaLog consulta);
}
