/*
 * Read-only endpoints under /filial that list every branch or fetch one by its id, each a single
 * repository call. Errors go to the handlers inherited from ExceptionHandlerResource.
 */
package br.com.miletix.winecommerce.resource.filial;

import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.filial.FilialRepository;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/filial")
class FilialResource extends ExceptionHandlerResource{

  @Autowired FilialRepository filialRepository;

  @GetMapping
  List<Filial> lista(){ return filialRepository.listar(); }

  @GetMapping("/{id}")
  Optional<Filial> obter(@PathVariable String id){ return filialRepository.obter(id); }

}
