/*
 * Converts carrier-to-branch links between the entity and its DTO. parse(entity) nests full branch
 * and carrier DTOs built by the other transforms, and copies their ids and descriptions into flat
 * DTO fields. parse(dto) reads only the ids of the nested DTOs and loads the real branch and
 * carrier from their repositories, failing with WinThorException when either one is missing.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.FilialEcommerceDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.basic.TransportadoraDto;
import br.com.miletix.winecommerce.basic.TransportadoraEcommerceDto;
import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerceRepository;
import br.com.miletix.winecommerce.domain.transportadora.Transportadora;
import br.com.miletix.winecommerce.domain.transportadora.TransportadoraEcommerce;
import br.com.miletix.winecommerce.domain.transportadora.TransportadoraRepository;

import java.util.function.Supplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TransportadoraEcommerceTransform implements Transform<TransportadoraEcommerce, TransportadoraEcommerceDto> {

	@Autowired
	private FilialEcommerceTransform filialEcommerceTransform;

	@Autowired
	private TransportadoraTransform transportadoraTransform;

	@Autowired
	private FilialEcommerceRepository filialEcommerceRepository;

	@Autowired
	private TransportadoraRepository transportadoraRepository;

	@Override
	public TransportadoraEcommerceDto parse(TransportadoraEcommerce obj) {
		TransportadoraEcommerceDto dto = new TransportadoraEcommerceDto();
		dto.setId(obj.getId());
		dto.setCodigoTransportadora(obj.getCodigoEcommerce());

		// The nested branch DTO must be set before the branch description is copied below, because
		// that description is read back from this DTO.
		dto.setFilialEcommerceDto(filialEcommerceTransform.parse(obj.getFilialEcommerce()));
		dto.setTransportadoraDto(transportadoraTransform.parse(obj.getTransportadora()));
		// The flat ids repeat the ids of the nested objects, so the DTO offers both forms.
		dto.setCodigoFilial(obj.getFilialEcommerce().getId());
		dto.setCodigoTransportadoraWinthor(obj.getTransportadora().getId());

		dto.setDescricaoTransportadora(obj.getTransportadora().getDescricao());
		// This description comes from FilialEcommerceTransform's output, not from the entity, so
		// it holds whatever that transform puts in the description.
		dto.setDescricaoFilial(dto.getFilialEcommerceDto().getDescricao());

		return dto;
	}

	/**
	 * Of the DTO, only the id, the carrier code and the nested ids are used; the flat codes and
	 * the descriptions are ignored.
	 */
	public TransportadoraEcommerce parse(TransportadoraEcommerceDto obj) {
		TransportadoraEcommerce transportadoraEcommerce = new TransportadoraEcommerce();
		transportadoraEcommerce.setId(obj.getId());
		transportadoraEcommerce.setCodigoEcommerce(obj.getCodigoTransportadora());

		// The nested DTOs must be non-null, and their ids must exist, or a WinThorException is
		// thrown.
		transportadoraEcommerce.setFilialEcommerce(this.getFilialEcommerce(obj.getFilialEcommerceDto()));
		transportadoraEcommerce.setTransportadora(this.getTransportadora(obj.getTransportadoraDto()));

		return transportadoraEcommerce;
	}

	private Transportadora getTransportadora(TransportadoraDto transportadoraDto) {
		return transportadoraRepository.obter(transportadoraDto.getId()).orElseThrow(transportadoraWinthorNaoEncontrada());
	}

	/**
	 * The exception is created lazily by orElseThrow, only when the carrier lookup comes back
	 * empty.
	 */
	private Supplier<WinThorException> transportadoraWinthorNaoEncontrada() {
		return () -> new WinThorException("Transportadora Winthor Não encontrada");
	}

	private FilialEcommerce getFilialEcommerce(FilialEcommerceDto filialEcommerceDto) {
		return filialEcommerceRepository.obter(filialEcommerceDto.getId()).orElseThrow(filialNaoEcontrada());
	}

	private Supplier<WinThorException> filialNaoEcontrada() {
		return () -> new WinThorException("Filial não encontrada");
	}

}
