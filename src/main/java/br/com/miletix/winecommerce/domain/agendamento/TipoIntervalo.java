/*
 * Interval units of a schedule; each carries the ChronoUnit that AgendamentoService multiplies by
 * intervalo.
 */
package br.com.miletix.winecommerce.domain.agendamento;

import java.time.temporal.ChronoUnit;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum TipoIntervalo {
	MINUTOS(ChronoUnit.MINUTES), HORAS(ChronoUnit.HOURS), DIAS(ChronoUnit.DAYS);

	private final ChronoUnit unidade;
}
