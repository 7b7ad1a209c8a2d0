/*
 * Converts a schedule entity to and from AgendamentoDto, mapping the interval and schedule-type
 * enums by constant name.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.AgendamentoDto;
import br.com.miletix.winecommerce.basic.TipoAgendaDto;
import br.com.miletix.winecommerce.basic.TipoIntervaloDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.TipoAgenda;
import br.com.miletix.winecommerce.domain.agendamento.Agendamento;
import br.com.miletix.winecommerce.domain.agendamento.TipoIntervalo;

import org.springframework.stereotype.Component;

@Component
public class AgendamentoTransform implements Transform<Agendamento, AgendamentoDto> {

	@Override
	public AgendamentoDto parse(Agendamento obj) {
		AgendamentoDto dto = new AgendamentoDto();
		dto.setId(obj.getId());
		dto.setCron(obj.getCron());
		dto.setIntervalo(obj.getIntervalo());
		// Enums are matched by name: valueOf throws IllegalArgumentException if the DTO enum lacks
		// the constant, and a null type throws NullPointerException.
		dto.setTipoIntervalo(TipoIntervaloDto.valueOf(obj.getTipoIntervalo().name()));
		dto.setTipoAgenda(TipoAgendaDto.valueOf(obj.getTipoAgenda().name()));
		return dto;
	}

	/**
	 * The constructor takes only interval and the two types, so id and cron are set afterwards.
	 */
	public Agendamento parse(AgendamentoDto dto) {
		Integer intervalo = dto.getIntervalo();
		TipoIntervalo tipo = TipoIntervalo.valueOf(dto.getTipoIntervalo().name());
		TipoAgenda agenda = TipoAgenda.valueOf(dto.getTipoAgenda().name());

		Agendamento obj = new Agendamento(intervalo, tipo, agenda);
		obj.setId(dto.getId());
		obj.setCron(dto.getCron());
		return obj;
	}

}
