/*
 * Manages carrier integration records under /transportadora/integracao by creating, listing and
 * deleting them. Incoming JSON is bound to TransportadoraEcommerceDto, turned into the domain
 * entity by TransportadoraEcommerceTransform and persisted through
 * TransportadoraEcommerceRepository, while reads and deletes go to the repository directly.
 */
package br.com.miletix.winecommerce.resource.transportadora;

import br.com.miletix.winecommerce.basic.TransportadoraEcommerceDto;
import br.com.miletix.winecommerce.domain.transportadora.TransportadoraEcommerce;
import br.com.miletix.winecommerce.domain.transportadora.TransportadoraEcommerceRepository;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.TransportadoraEcommerceTransform;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/transportadora/integracao")
class TransportadoraEcommerceResource extends ExceptionHandlerResource {

	@Autowired
	TransportadoraEcommerceRepository transportadoraEcommerceRepository;

	/**
	 * Converts the request DTO into the entity before it reaches the repository.
	 */
	@Autowired
	TransportadoraEcommerceTransform transform;

	/**
	 * POST: the transform runs first because the repository saves entities, not DTOs, and the
	 * Optional the repository returns becomes the response.
	 */
	@PostMapping
	Optional<TransportadoraEcommerce> salvar(@RequestBody TransportadoraEcommerceDto dto) {
		return transportadoraEcommerceRepository.salvar(transform.parse(dto));
	}

	@GetMapping
	List<TransportadoraEcommerce> listar() {
		return transportadoraEcommerceRepository.listar();
	}

	/**
	 * DELETE /transportadora/integracao/{id}: the method returns void, so a successful call
	 * answers with an empty body.
	 */
	@DeleteMapping("/{id}")
	void excluir(@PathVariable("id") Integer id) {
		transportadoraEcommerceRepository.excluir(id);
	}

}
