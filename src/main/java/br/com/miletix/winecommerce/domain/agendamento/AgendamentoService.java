package br.com.miletix.winecommerce.domain.agendamento;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgendamentoService {

	@Autowired
	private AgendamentoRepository agendamentoRepository;

	public Optional<Agendamento> salvar(Agendamento agendamento) {
		return agendamentoRepository.salvar(agendamento);
	}

	public Optional<Agendamento> alterar(Agendamento agendamento) {
		return agendamentoRepository.alterar(agendamento);
	}

	public void excluir(int id) {
		agendamentoRepository.excluir(id);
	}
}
