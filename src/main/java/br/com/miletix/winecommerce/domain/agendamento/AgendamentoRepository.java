/*
 * Persistence of schedules; salvar and alterar return the stored schedule inside an Optional.
 */
package br.com.miletix.winecommerce.domain.agendamento;

import java.util.List;
import java.util.Optional;

public interface AgendamentoRepository {

	List<Agendamento> listar();

	Optional<Agendamento> salvar(Agendamento agendamento);

	Optional<Agendamento> alterar(Agendamento agendamento);

	void excluir(Integer id);
}
