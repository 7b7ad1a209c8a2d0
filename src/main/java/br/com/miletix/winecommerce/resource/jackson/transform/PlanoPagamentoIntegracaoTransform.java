/*
 * Converts payment-plan integrations between the entity and its DTO in both directions. Going to
 * the DTO, the e-commerce description is fetched live from PlanoPagamentoApiService for the plan's
 * code and branch. Going back to the entity, the branch and the Winthor plan are reloaded from
 * their repositories by id and code.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.PlanoPagamentoIntegracaoDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerceRepository;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoApiService;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoIntegracao;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PlanoPagamentoIntegracaoTransform implements Transform<PlanoPagamentoIntegracao, PlanoPagamentoIntegracaoDto> {

	@Autowired
	private PlanoPagamentoRepository planoPagamentoRepository;

	@Autowired
	private FilialEcommerceRepository filialEcommerceRepository;

	@Autowired
	private PlanoPagamentoApiService pagamentoApiService;

	@Override
	public PlanoPagamentoIntegracaoDto parse(PlanoPagamentoIntegracao obj) {
		PlanoPagamentoIntegracaoDto dto = new PlanoPagamentoIntegracaoDto();
		dto.setId(obj.getId());
		dto.setCodigoWinthor(obj.getPlanoPagamento().getCodigo());
		dto.setDescricaoWinthor(obj.getPlanoPagamento().getDescricao());

		dto.setIdFilialEcommerce(obj.getFilialEcommerce().getId());

		int codigoEcommerce = obj.getCodigoEcommerce();
		dto.setCodigoEcommerce(codigoEcommerce);
		// Each call makes one service lookup, so converting a list makes one lookup per element.
		dto.setDescricaoEcommerce(pagamentoApiService.obter(codigoEcommerce, obj.getFilialEcommerce()).getDescricao());

		return dto;
	}

	/**
	 * The reverse conversion reads no Winthor description from the DTO; the Winthor plan is loaded
	 * again by codigoWinthor.
	 */
	public PlanoPagamentoIntegracao parse(PlanoPagamentoIntegracaoDto dto) {
		PlanoPagamentoIntegracao obj = new PlanoPagamentoIntegracao();
		obj.setId(dto.getId());

		obj.setCodigoEcommerce(dto.getCodigoEcommerce());
		obj.setDescricaoEcommerce(dto.getDescricaoEcommerce());

		// Optional.get throws NoSuchElementException when the branch id or the Winthor plan code
		// is not found, so both ids must point to existing records.
		obj.setFilialEcommerce(filialEcommerceRepository.obter(dto.getIdFilialEcommerce()).get());
		obj.setPlanoPagamento(planoPagamentoRepository.obter(dto.getCodigoWinthor()).get());
		return obj;
	}

}
