/*
 * Carries a log search: a date range, the page, the integration and log types, and optional codes
 * of the order, branch and integrated records to match.
 */
package br.com.miletix.winecommerce.basic;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LogFiltroDto {
	private Integer id;
	private Date dataInicio;
	private Date dataFim;
	private Integer paginaAtual;
	private TipoIntegracaoDto tipoIntegracao;
	private String tipoLog;
	private String codFilial;
	private Long nrPedidoCiashop;
	private Long nrPedidoWinthor;
	private Long codMarketPlace;
	private Long codCobranca;
	private Long codPlanoPagamento;
	private Long codCliente;
	private Long codCategoria;
	private Long codProduto;
}
