/*
 * Maps an e-commerce product to a DTO that carries only its id; no other field of the product
 * reaches the DTO.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.ProdutoEcommerceDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.produto.ProdutoEcommerce;

import org.springframework.stereotype.Component;

@Component
public class ProdutoTransform implements Transform<ProdutoEcommerce, ProdutoEcommerceDto> {

	@Override
	public ProdutoEcommerceDto parse(ProdutoEcommerce obj) {
		ProdutoEcommerceDto dto = new ProdutoEcommerceDto();
		dto.setId(obj.getId());
		return dto;
	}

}
