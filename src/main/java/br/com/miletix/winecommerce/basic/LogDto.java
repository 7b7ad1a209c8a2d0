/*
 * Carries one log entry for display, with the integration type and log type as plain strings.
 */
package br.com.miletix.winecommerce.basic;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LogDto {
	private Integer id;
	private String acao;
	private String tipoIntegracao;
	private String tipoLog;
	private Integer codigoEcommerce;
	private Date data;
	private String detalhe;
	private String mensagem;
	private String codFilialWinthor;
}
