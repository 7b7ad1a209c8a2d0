/*
 * Pendência query: a date range, a page number, and a PendenciaIntegracao holding the filter
 * values.
 */
package br.com.miletix.winecommerce.domain.pendencia;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConsultaPendencia {

	private LocalDateTime dtInicio;
	private LocalDateTime dtFim;
	private Integer paginaAtual;
	private PendenciaIntegracao filtrosConsulta;
}
