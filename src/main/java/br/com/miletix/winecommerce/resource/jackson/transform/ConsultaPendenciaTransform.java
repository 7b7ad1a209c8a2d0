/*
 * Converts a pending-integration query DTO into the domain query object used for searching. parse
 * copies the date range and current page. filtroToEntity then turns the nested filter into a
 * PendenciaIntegracao holding the criteria: description, id, integration type and branch, plus an
 * ERP code chosen by setValorCodigoERP from the integration type. The nested filter DTO must be
 * non-null, because parse reads it three times without checking.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.ConsultaPendenciaDto;
import br.com.miletix.winecommerce.basic.PendenciaFiltroDto;
import br.com.miletix.winecommerce.basic.TipoIntegracaoDto;
import br.com.miletix.winecommerce.domain.TipoIntegracao;
import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.pendencia.ConsultaPendencia;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaIntegracao;
import br.com.miletix.winecommerce.utils.ConversorUtil;

import java.util.Objects;

import org.springframework.stereotype.Component;

@Component
public class ConsultaPendenciaTransform {

    public ConsultaPendencia parse(ConsultaPendenciaDto entidade) {
        ConsultaPendencia consultaPendencia = new ConsultaPendencia();
        consultaPendencia.setDtFim(ConversorUtil.toLocalDateTime(entidade.getFiltrosConsulta().getDtFim()));
        consultaPendencia.setDtInicio(ConversorUtil.toLocalDateTime(entidade.getFiltrosConsulta().getDtInicio()));
        consultaPendencia.setPaginaAtual(entidade.getPaginaAtual());
        consultaPendencia.setFiltrosConsulta(filtroToEntity(entidade.getFiltrosConsulta()));
        return consultaPendencia;
    }

    /**
     * Fields left null in the filter stay null on the entity. The branch, the type and the
     * type-specific code are only set when their inputs are present.
     */
    private PendenciaIntegracao filtroToEntity(PendenciaFiltroDto filtro) {
        PendenciaIntegracao pendenciaIntegracao = new PendenciaIntegracao();
        pendenciaIntegracao.setDescricao(filtro.getDescricao());
        pendenciaIntegracao.setId(filtro.getCodigo());
        pendenciaIntegracao.setTipoIntegracao(tipoIntegracao(filtro.getTipoIntegracao()));
        // The branch code arrives as text and goes through Integer.valueOf, so "12" becomes branch
        // 12 and a non-numeric code throws NumberFormatException.
        if (Objects.nonNull(filtro.getCodFilial())) {
            pendenciaIntegracao.setFilialWinthor(new Filial(Integer.valueOf(filtro.getCodFilial())));
        }
        setValorCodigoERP(filtro, pendenciaIntegracao);
        return pendenciaIntegracao;
    }

    private void setValorCodigoERP(PendenciaFiltroDto filtro, PendenciaIntegracao pendenciaIntegracao) {
        // A null type sets no ERP code at all. Any type without its own case falls to the default
        // branch and takes the product code.
        if (Objects.nonNull(filtro.getTipoIntegracao())) {
            switch (filtro.getTipoIntegracao()) {
                case CATEGORIA:
                    pendenciaIntegracao.setCodigoErp(filtro.getCodCategoria());
                    break;
                // Clients are matched by the CGC field, not codigoErp, so the code is stored as
                // text: 123 becomes "123".
                case CLIENTE:
                    if (Objects.nonNull(filtro.getCodCliente())) {
                        pendenciaIntegracao.setCgcCliente(String.valueOf(filtro.getCodCliente()));
                    }
                    break;
                case COBRANCA:
                    pendenciaIntegracao.setCodigoErp(filtro.getCodCobranca());
                    break;
                // Orders carry two keys: the ERP-side number chosen by
                // getCodigoMktPlaceOuCodigoWinthor, and the web order number.
                case PEDIDO:
                    pendenciaIntegracao.setCodigoErp(getCodigoMktPlaceOuCodigoWinthor(filtro));
                    pendenciaIntegracao.setCodigoPedWeb(filtro.getNrPedidoCiashop());
                    break;
                case PLANOPAGAMENTO:
                    pendenciaIntegracao.setCodigoErp(filtro.getCodPlanoPagamento());
                    break;
                default:
                    pendenciaIntegracao.setCodigoErp(filtro.getCodProduto());
                    break;
            }
        }
    }

    /**
     * The ERP order number takes precedence over the marketplace code. With 10 and 20 the result
     * is 10; with only the marketplace code 20 it is 20; with neither it is null.
     */
    private Long getCodigoMktPlaceOuCodigoWinthor(PendenciaFiltroDto filtro) {
        if (filtro.getNrPedidoWinthor() != null) {
            return filtro.getNrPedidoWinthor();
        }
        if (filtro.getCodMarketPlace() != null) {
            return filtro.getCodMarketPlace();
        }
        return null;
    }

    /**
     * Maps by constant name. Both null and "TODAS" give null, leaving the entity's type unset. A
     * name the domain enum lacks makes valueOf throw IllegalArgumentException.
     */
    private TipoIntegracao tipoIntegracao(TipoIntegracaoDto tipoIntegracao) {
        if (Objects.nonNull(tipoIntegracao) && !tipoIntegracao.name().equals("TODAS"))
            return TipoIntegracao.valueOf(tipoIntegracao.name());
        return null;
    }
}
