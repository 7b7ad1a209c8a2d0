/*
 * Read-only REST endpoints under /produto that pass product lookups straight to
 * ProdutoEcommerceRepository and return its entities unchanged for JSON output; exception handling
 * comes from the inherited ExceptionHandlerResource.
 */
package br.com.miletix.winecommerce.resource.produto;

import br.com.miletix.winecommerce.domain.produto.ProdutoEcommerce;
import br.com.miletix.winecommerce.domain.produto.ProdutoEcommerceRepository;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/produto")
class ProdutoResource extends ExceptionHandlerResource {

	@Autowired
	ProdutoEcommerceRepository produtoEcommerceRepository;

	/**
	 * GET /produto/{id}: Optional.get throws NoSuchElementException when the repository finds
	 * nothing for the id, so a missing product never yields a null body.
	 */
	@GetMapping("/{id}")
	ProdutoEcommerce obter(@PathVariable("id") Integer id) {
		return produtoEcommerceRepository.obter(id).get();
	}

	@GetMapping
	List<ProdutoEcommerce> listar() {
		return produtoEcommerceRepository.listar();
	}

}
