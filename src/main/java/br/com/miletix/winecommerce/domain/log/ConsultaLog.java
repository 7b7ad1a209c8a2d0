/*
 * Log query: a date range, a page number, and a Log carrying the filter values.
 */
package br.com.miletix.winecommerce.domain.log;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConsultaLog {

	private LocalDateTime dtInicio;
	private LocalDateTime dtFim;
	private Integer paginaAtual;
	private Log filtro;
}
