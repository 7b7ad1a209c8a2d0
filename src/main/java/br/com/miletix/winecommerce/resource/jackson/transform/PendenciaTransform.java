/*
 * Converts a stored integration pendency into the filter DTO sent to clients. parse copies its own
 * fields and the description and detail of its catalog entry, formats the registration timestamp
 * as text, and then builds the list of suggested solutions.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.PendenciaFiltroDto;
import br.com.miletix.winecommerce.basic.TipoIntegracaoDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaIntegracao;
import br.com.miletix.winecommerce.utils.ConversorUtil;

import java.util.LinkedList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PendenciaTransform implements Transform<PendenciaIntegracao, PendenciaFiltroDto> {

	@Override
	public PendenciaFiltroDto parse(PendenciaIntegracao pendencia) {
		String dtHoraRegistroFormatada = ConversorUtil.toFormat(pendencia.getDtHoraRegistro());
		PendenciaFiltroDto pendenciaDto = new PendenciaFiltroDto();
		pendenciaDto.setCodigo(pendencia.getId());
		pendenciaDto.setDescricao(pendencia.getCatalogoPendencia().getDescricao());
		pendenciaDto.setDetalhamento(pendencia.getCatalogoPendencia().getDetalhamento());
		pendenciaDto.setDtHoraRegistro(dtHoraRegistroFormatada);
		// The domain enum is mapped to the DTO enum by constant name, so Enum.valueOf throws
		// IllegalArgumentException if TipoIntegracaoDto has no constant with the same name.
		pendenciaDto.setTipoIntegracao(TipoIntegracaoDto.valueOf(pendencia.getTipoIntegracao().name()));
		pendenciaDto.setCodigoErp(pendencia.getCodigoErp());
		// A pendency without a Winthor branch leaves the branch code null instead of failing.
		pendenciaDto.setCodFilial(pendencia.getFilialWinthor() != null ? pendencia.getFilialWinthor().getCodigo() : null);
		pendenciaDto.setNrPedidoCiashop(pendencia.getCodigoPedWeb());
		this.obterSolucoes(pendenciaDto, pendencia);
		return pendenciaDto;
	}

	private void obterSolucoes(PendenciaFiltroDto dto, PendenciaIntegracao pendencia) {
		List<String> solucoes = new LinkedList<>();
		pendencia.getCatalogoPendencia().getCatalogoSolucoes().forEach(catalogoSolucao -> solucoes.add(catalogoSolucao.getDescricao()));
		// The extra solution always goes last, after every catalog solution in catalog order; when
		// getSolucaoAdicional returns null, that null is still added as the last element.
		solucoes.add(getSolucaoAdicional(pendencia));
		dto.setSolucoes(solucoes);
	}

	private String getSolucaoAdicional(PendenciaIntegracao pendencia) {
		// The pendency's own description counts as an extra solution only when it differs from the
		// catalog description, as in "Estoque insuficiente" against "Erro de estoque"; equal text
		// yields null.
		if (!pendencia.getDescricao().equals(pendencia.getCatalogoPendencia().getDescricao())) {
			return pendencia.getDescricao();
		}
		return null;
	}
}
