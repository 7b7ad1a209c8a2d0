/*
 * A stored schedule holds either a cron expression or an intervalo counted in tipoIntervalo units,
 * plus the job to run. The id comes from an identity column. Both enums are stored by name, so
 * renaming a constant no longer matches rows that are already saved.
 */
package br.com.miletix.winecommerce.domain.agendamento;

import br.com.miletix.winecommerce.domain.TipoAgenda;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Getter
@Setter
@NoArgsConstructor
public class Agendamento {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private String cron;
	private Integer intervalo;
	@Enumerated(EnumType.STRING)
	private TipoIntervalo tipoIntervalo;
	@Enumerated(EnumType.STRING)
	private TipoAgenda tipoAgenda;

	/**
	 * Builds an interval schedule; cron stays null, so AgendamentoService runs it at a fixed rate
	 * instead.
	 */
	public Agendamento(Integer intervalo, TipoIntervalo tipoIntervalo, TipoAgenda tipoAgenda) {
		this.intervalo = intervalo;
		this.tipoIntervalo = tipoIntervalo;
		this.tipoAgenda = tipoAgenda;
	}
}
