/*
 * Maps a CobrancaEcommerce to a CobrancaIntegracaoDto by filling only the store-side code and
 * description. The id, the ERP fields and idFilialEcommerce stay null for the caller to fill.
 */
package br.com.miletix.winecommerce.apiciahsop.controller.rest.cobranca;

import br.com.miletix.winecommerce.basic.CobrancaIntegracaoDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaEcommerce;

import org.springframework.stereotype.Component;

/**
 * A store's payment method, written as the store side of a cobrança integration.
 */
@Component
public class CobrancaEcommerceTransform implements Transform<CobrancaEcommerce, CobrancaIntegracaoDto> {

	@Override
	public CobrancaIntegracaoDto parse(CobrancaEcommerce obj) {
		CobrancaIntegracaoDto dto = new CobrancaIntegracaoDto();
		dto.setCodigoCobEcommerce(obj.getId());
		dto.setDescricaoCobEcommerce(obj.getDescricao());
		return dto;
	}
}
