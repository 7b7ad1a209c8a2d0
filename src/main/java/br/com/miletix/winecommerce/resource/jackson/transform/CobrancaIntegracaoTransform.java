/*
 * Converts the link between an ERP charge type, an e-commerce charge type and an e-commerce branch
 * to a DTO of ids and descriptions, and back. The reverse direction resolves each id through a
 * repository, so it needs the repositories that the injecting constructor supplies.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.CobrancaIntegracaoDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaEcommerceRepository;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaIntegracao;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaRepository;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerceRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CobrancaIntegracaoTransform implements Transform<CobrancaIntegracao, CobrancaIntegracaoDto> {
	private CobrancaRepository cobrancaRepository;
	private CobrancaEcommerceRepository cobrancaEcommerceRepository;
	private FilialEcommerceRepository filialEcommerceRepository;

	/**
	 * Leaves all three repositories null, so an instance built this way can serve only
	 * parse(CobrancaIntegracao).
	 */
	public CobrancaIntegracaoTransform() {}

	@Autowired
	public CobrancaIntegracaoTransform(CobrancaRepository cobrancaRepository,
			CobrancaEcommerceRepository cobrancaEcommerceRepository,
			FilialEcommerceRepository filialEcommerceRepository) {
		super();
		this.cobrancaRepository = cobrancaRepository;
		this.cobrancaEcommerceRepository = cobrancaEcommerceRepository;
		this.filialEcommerceRepository = filialEcommerceRepository;
	}

	@Override
	public CobrancaIntegracaoDto parse(CobrancaIntegracao obj) {
		CobrancaIntegracaoDto dto = new CobrancaIntegracaoDto();
		dto.setId(obj.getId());
		// All three associations must be non-null here, or these getters throw
		// NullPointerException.
		dto.setCodigoCobEcommerce(obj.getCobrancaEcommerce().getId());
		dto.setDescricaoCobEcommerce(obj.getCobrancaEcommerce().getDescricao());
		
		// The ERP side is keyed by getCodigo while the e-commerce side uses getId.
		dto.setCodigoCobWinthor(obj.getCobranca().getCodigo());
		dto.setDescricaoCobWinthor(obj.getCobranca().getDescricao());
		
		dto.setIdFilialEcommerce(obj.getFilialEcommerce().getId());
		return dto;
	}

	/**
	 * An id that a repository does not find leaves that association null instead of failing, so
	 * the result can be incomplete.
	 */
	public CobrancaIntegracao parse(CobrancaIntegracaoDto dto) {
		CobrancaIntegracao obj = new CobrancaIntegracao();
		obj.setId(dto.getId());
		cobrancaRepository.obter(dto.getCodigoCobWinthor()).ifPresent(cobranca -> obj.setCobranca(cobranca));
		cobrancaEcommerceRepository.obter(dto.getCodigoCobEcommerce())
				.ifPresent(cobrancaEcommerce -> obj.setCobrancaEcommerce(cobrancaEcommerce));
		filialEcommerceRepository.obter(dto.getIdFilialEcommerce())
				.ifPresent(filialEcommerce -> obj.setFilialEcommerce(filialEcommerce));
		return obj;
	}
	
}
