/*
 * Carries a schedule across the API, with the same fields as Agendamento and the DTO enums in
 * place of the domain ones.
 */
package br.com.miletix.winecommerce.basic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgendamentoDto {
	private Integer id;
	private String cron;
	private Integer intervalo;
	private TipoIntervaloDto tipoIntervalo;
	private TipoAgendaDto tipoAgenda;
}
