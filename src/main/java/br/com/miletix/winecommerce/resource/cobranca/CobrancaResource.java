/*
 * Read-only endpoint: GET /cobranca returns every Cobranca the repository lists, with no filtering
 * or paging. There are no POST, PUT or DELETE mappings.
 */
package br.com.miletix.winecommerce.resource.cobranca;

import br.com.miletix.winecommerce.domain.cobranca.Cobranca;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaRepository;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cobranca")
class CobrancaResource extends ExceptionHandlerResource {

    @Autowired
    CobrancaRepository cobrancaRepository;

    @GetMapping
    List<Cobranca> listar() {
        return cobrancaRepository.listar();
    }
}
