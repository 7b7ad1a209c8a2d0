/*
 * REST endpoints under /filial/integracao to list, create, update, activate and deactivate branch
 * stores. Only creation goes through FilialEcommerceApplication and its branch checks; update,
 * activate and deactivate call the repository directly. Through ExceptionHandlerResource, a
 * WinThorException from those checks becomes an HTTP 500 whose body is the exception's map.
 */
package br.com.miletix.winecommerce.resource.filial;

import br.com.miletix.winecommerce.basic.FilialEcommerceDto;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerceRepository;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.FilialEcommerceTransform;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/filial/integracao")
class FilialEcommerceResource extends ExceptionHandlerResource {

  @Autowired
  FilialEcommerceRepository filialEcomerceRepository;
  @Autowired
  FilialEcommerceApplication filialEcommerceApplication;
  @Autowired
  FilialEcommerceTransform filialEcommerceTransform;

  @GetMapping
  List<FilialEcommerce> listar() {
    return filialEcomerceRepository.listar();
  }

  @PostMapping
  Optional<FilialEcommerce> salvar(@RequestBody FilialEcommerceDto dto) {
    // An unknown branch or a branch that already has a store ends in a WinThorException and a 500
    // response.
    return filialEcommerceApplication.salvar(dto);
  }

  @PutMapping
  Optional<FilialEcommerce> alterar(@RequestBody FilialEcommerceDto dto) {
    // Update skips the branch checks: the parsed DTO goes straight to the repository.
    return filialEcomerceRepository.alterar(filialEcommerceTransform.parse(dto));
  }

  @PutMapping("/{id}/ativar")
  void ativar(@PathVariable("id") int id) {
    filialEcomerceRepository.ativar(id);
  }

  @PutMapping("/{id}/desativar")
  void desativar(@PathVariable("id") int id) {
    filialEcomerceRepository.desativar(id);
  }

}
