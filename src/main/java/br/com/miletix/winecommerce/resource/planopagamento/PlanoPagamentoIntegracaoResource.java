/*
 * Manages payment-plan integration records under /planopagamento/integracao and talks straight to
 * PlanoPagamentoIntegracaoRepository, with no service in between. Saves go through
 * PlanoPagamentoIntegracaoTransform, which turns the incoming DTO into the domain object.
 */
package br.com.miletix.winecommerce.resource.planopagamento;

import br.com.miletix.winecommerce.basic.PlanoPagamentoIntegracaoDto;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoIntegracao;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoIntegracaoRepository;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.PlanoPagamentoIntegracaoTransform;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/planopagamento/integracao")
class PlanoPagamentoIntegracaoResource extends ExceptionHandlerResource {

    @Autowired
    PlanoPagamentoIntegracaoRepository integracaoPlanoPagamentoRepository;

    @Autowired
    PlanoPagamentoIntegracaoTransform transform;

    /**
     * The result of salvar is unwrapped with get() and returned, so the response carries the
     * object the repository hands back, not the posted DTO.
     */
    @PostMapping
    PlanoPagamentoIntegracao salvar(@RequestBody PlanoPagamentoIntegracaoDto dto){

        return integracaoPlanoPagamentoRepository.salvar(transform.parse(dto)).get();
    }

    @GetMapping
    List<PlanoPagamentoIntegracao> listar(){

        return integracaoPlanoPagamentoRepository.listar();
    }

    @DeleteMapping("/{id}")
    void excluir(@PathVariable int id){

        integracaoPlanoPagamentoRepository.excluir(id);
    }
}
