/*
 * Copies a carrier's id and description, one field at a time, to its DTO and back, with no
 * repository lookup in either direction.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.basic.TransportadoraDto;
import br.com.miletix.winecommerce.domain.transportadora.Transportadora;

import org.springframework.stereotype.Component;

@Component
public class TransportadoraTransform implements Transform<Transportadora, TransportadoraDto> {

	@Override
	public TransportadoraDto parse(Transportadora obj) {
		TransportadoraDto transportadora = new TransportadoraDto();
		transportadora.setDescricao(obj.getDescricao());
		transportadora.setId(obj.getId());
		return transportadora;
	}

	/**
	 * Builds a detached entity only from the DTO fields; no repository is read.
	 */
	public Transportadora parse(TransportadoraDto obj) {
		Transportadora transportadora = new Transportadora();
		transportadora.setDescricao(obj.getDescricao());
		transportadora.setId(obj.getId());
		return transportadora;
	}

}
