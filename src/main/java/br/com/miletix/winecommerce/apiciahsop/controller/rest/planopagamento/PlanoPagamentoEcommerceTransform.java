/*
 * Maps a PlanoPagamentoEcommerce to a PlanoPagamentoIntegracaoDto with only the store-side code
 * and description set. The id, the ERP fields and idFilialEcommerce stay null for the caller.
 */
package br.com.miletix.winecommerce.apiciahsop.controller.rest.planopagamento;

import br.com.miletix.winecommerce.basic.PlanoPagamentoIntegracaoDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoEcommerce;

import org.springframework.stereotype.Component;

/**
 * A store's payment plan, written as the store side of a plan integration.
 */
@Component
public class PlanoPagamentoEcommerceTransform implements Transform<PlanoPagamentoEcommerce, PlanoPagamentoIntegracaoDto> {

	@Override
	public PlanoPagamentoIntegracaoDto parse(PlanoPagamentoEcommerce obj) {
		PlanoPagamentoIntegracaoDto dto = new PlanoPagamentoIntegracaoDto();
		dto.setCodigoEcommerce(obj.getCodigo());
		dto.setDescricaoEcommerce(obj.getDescricao());
		return dto;
	}
}
