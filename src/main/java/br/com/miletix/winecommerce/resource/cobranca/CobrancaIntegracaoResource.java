/*
 * REST endpoints under /cobranca/integracao that save, list and delete CobrancaIntegracao records
 * by calling CobrancaIntegracaoRepository directly, with no service layer in between. Request
 * bodies are first converted by CobrancaIntegracaoTransform. There is no PUT mapping here.
 */
package br.com.miletix.winecommerce.resource.cobranca;

import br.com.miletix.winecommerce.basic.CobrancaIntegracaoDto;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaIntegracao;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaIntegracaoRepository;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.CobrancaIntegracaoTransform;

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
@RequestMapping("/cobranca/integracao")
class CobrancaIntegracaoResource extends ExceptionHandlerResource {

    @Autowired
    CobrancaIntegracaoRepository cobrancaIntegracaoRepository;

    @Autowired
    CobrancaIntegracaoTransform cobrancaIntegracaoTransform;

    @PostMapping
    Optional<CobrancaIntegracao> salvar(@RequestBody CobrancaIntegracaoDto dto) {
        // The transform runs before the repository call, and the Optional the repository returns
        // becomes the response body.
        return cobrancaIntegracaoRepository.salvar(cobrancaIntegracaoTransform.parse(dto));
    }

    @GetMapping
    List<CobrancaIntegracao> listar() {
        return cobrancaIntegracaoRepository.listar();
    }

    @DeleteMapping("/{id}")
    void excluir(@PathVariable("id") int id) {
        // The integer id is bound from the path; a value that is not a number is rejected during
        // binding, before the repository is reached.
        cobrancaIntegracaoRepository.excluir(id);
    }
}
