/*
 * Copies only the code and description of a charge type into a CobrancaDto; there is no reverse
 * conversion.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.CobrancaDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.cobranca.Cobranca;

import org.springframework.stereotype.Component;

@Component
public class CobrancaTransform implements Transform<Cobranca, CobrancaDto> {
	@Override
	public CobrancaDto parse(Cobranca obj) {
		CobrancaDto dto = new CobrancaDto();
		dto.setCodigo(obj.getCodigo());
		dto.setDescricao(obj.getDescricao());
		return dto;
	}
}
