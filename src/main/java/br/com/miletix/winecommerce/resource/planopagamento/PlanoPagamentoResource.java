/*
 * Returns the payment plans from PlanoPagamentoRepository.listar as the body of GET
 * /planopagamento; the controller exposes no write operations.
 */
package br.com.miletix.winecommerce.resource.planopagamento;

import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamento;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoRepository;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/planopagamento")
class PlanoPagamentoResource extends ExceptionHandlerResource {

    @Autowired
    PlanoPagamentoRepository planoPagamentoRepository;

    /**
     * This is the only mapping in the class, and the repository result goes out unchanged.
     */
    @GetMapping
    List<PlanoPagamento> listar(){

        return planoPagamentoRepository.listar();
    }
}
