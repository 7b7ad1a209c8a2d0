/*
 * Carries a pendência search with a date range, the integration type, optional codes of orders,
 * branch and integrated records, and the list of solutions.
 */
package br.com.miletix.winecommerce.basic;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PendenciaFiltroDto {
	private Integer codigo;
	private String descricao;
	private String detalhamento;
	/**
	 * The registration time is held as text, unlike dtInicio and dtFim.
	 */
	private String dtHoraRegistro;
	private Date dtInicio;
	private Date dtFim;
	private TipoIntegracaoDto tipoIntegracao;
	private Long codigoErp;
	private String codFilial;
	private Long nrPedidoCiashop;
	private Long nrPedidoWinthor;
	private Long codMarketPlace;
	private Long codCategoria;
	private Long codCliente;
	private Long codCobranca;
	private Long codPlanoPagamento;
	private Long codProduto;
	private List<String> solucoes;
}
