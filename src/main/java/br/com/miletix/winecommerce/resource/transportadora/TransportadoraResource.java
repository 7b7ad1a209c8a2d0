/*
 * Read-only REST endpoints under /transportadora that list carriers and fetch one by id from
 * TransportadoraRepository. The /integracao sub-path is served by TransportadoraEcommerceResource.
 */
package br.com.miletix.winecommerce.resource.transportadora;

import br.com.miletix.winecommerce.domain.transportadora.Transportadora;
import br.com.miletix.winecommerce.domain.transportadora.TransportadoraRepository;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/transportadora")
class TransportadoraResource extends ExceptionHandlerResource {

	@Autowired
	private TransportadoraRepository transportadoraRepository;

	/**
	 * Returns the repository list as is, serialized to a JSON array.
	 */
	@GetMapping
	List<Transportadora> listar() {
		return transportadoraRepository.listar();
	}

	/**
	 * Optional.get throws NoSuchElementException when no carrier has the given id.
	 */
	@GetMapping("/{id}")
	Transportadora obter(@PathVariable("id") Integer id) {
		return transportadoraRepository.obter(id).get();
	}
	
}
