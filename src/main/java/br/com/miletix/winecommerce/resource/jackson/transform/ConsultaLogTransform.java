/*
 * Turns the log-search filter sent by the client into a ConsultaLog query: a date range, a page
 * number and a Log used as a prototype of the fields to match. A null filter yields null. The
 * value "TODAS" for the integration or log type becomes null, meaning no restriction. The code
 * field that is filled depends on the integration type.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.LogFiltroDto;
import br.com.miletix.winecommerce.basic.TipoIntegracaoDto;
import br.com.miletix.winecommerce.domain.TipoIntegracao;
import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.log.ConsultaLog;
import br.com.miletix.winecommerce.domain.log.Log;
import br.com.miletix.winecommerce.domain.log.TipoLog;
import br.com.miletix.winecommerce.utils.ConversorUtil;

import java.util.Objects;

import org.springframework.stereotype.Component;

@Component
public class ConsultaLogTransform {

	public static ConsultaLog transform(LogFiltroDto dto) {
		ConsultaLog consultaLog = null;
		if (Objects.nonNull(dto)) {
			consultaLog = new ConsultaLog();
			consultaLog.setDtFim(ConversorUtil.toLocalDateTime(dto.getDataFim()));
			consultaLog.setDtInicio(ConversorUtil.toLocalDateTime(dto.getDataInicio()));
			consultaLog.setPaginaAtual(dto.getPaginaAtual());
			consultaLog.setFiltro(dtoToEntity(dto));
		}
		return consultaLog;
	}

	private static Log dtoToEntity(LogFiltroDto dto) {
		Log log = new Log();
		log.setId(dto.getId());
		log.setTipoIntegracaoConsulta(returnTipoIntegracao(dto.getTipoIntegracao()));
		log.setTipoLog(returnTipoLog(dto.getTipoLog()));
		// The branch is built from its code alone; Integer.valueOf throws if that code cannot be
		// parsed.
		if (Objects.nonNull(dto.getCodFilial())) {
			log.setFilialWinthor(new Filial(Integer.valueOf(dto.getCodFilial())));
		}
		setValorCodigoERP(dto, log);
		return log;
	}

	/**
	 * With no type, no code is set. PEDIDO matches on the ERP order or marketplace code plus the
	 * e-commerce order number. CLIENTE sets no code. Each other listed type uses its own code, and
	 * any unlisted constant falls to the product code.
	 */
	private static void setValorCodigoERP(LogFiltroDto dto, Log log) {
		if (Objects.nonNull(dto.getTipoIntegracao())) {
			switch (dto.getTipoIntegracao()) {
			case PEDIDO:
				log.setCodigoWinthor(getCodigoMktPlaceOuCodigoWinthor(dto));
				log.setCodigoCiashop(dto.getNrPedidoCiashop());
				break;
			case COBRANCA:
				log.setCodigoWinthor(dto.getCodCobranca());
				break;
			case PLANOPAGAMENTO:
				log.setCodigoWinthor(dto.getCodPlanoPagamento());
				break;
			case CLIENTE:
				if (Objects.nonNull(dto.getCodCliente())) {
				}
				break;
			case CATEGORIA:
				log.setCodigoWinthor(dto.getCodCategoria());
				break;
			default:
				log.setCodigoWinthor(dto.getCodProduto());
			}
		}
	}

	/**
	 * The ERP order number takes priority over the marketplace code: with 500 and 900 the result
	 * is 500, with only 900 it is 900, and with neither it is null.
	 */
	private static Long getCodigoMktPlaceOuCodigoWinthor(LogFiltroDto filtro) {
		if (filtro.getNrPedidoWinthor() != null) {
			return filtro.getNrPedidoWinthor();
		} else if (filtro.getCodMarketPlace() != null) {
			return filtro.getCodMarketPlace();
		} else {
			return null;
		}

	}

	/**
	 * Names other than "TODAS" must exist in TipoIntegracao, or valueOf throws
	 * IllegalArgumentException.
	 */
	private static TipoIntegracao returnTipoIntegracao(TipoIntegracaoDto tipoIntegracaoDto) {
		if (Objects.nonNull(tipoIntegracaoDto)) {
			if (!tipoIntegracaoDto.name().equals("TODAS")) {
				return TipoIntegracao.valueOf(tipoIntegracaoDto.name());
			}
		}
		return null;
	}

	/**
	 * The comparison is case-sensitive: "todas" is not treated as all and makes valueOf throw
	 * unless TipoLog has that constant.
	 */
	private static TipoLog returnTipoLog(String tipoLog) {
		if (Objects.nonNull(tipoLog)) {
			if (!tipoLog.equals("TODAS")) {
				return TipoLog.valueOf(tipoLog);
			}
		}
		return null;
	}

}
