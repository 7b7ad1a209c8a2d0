/*
 * REST endpoints under /agendamento that turn incoming AgendamentoDto bodies into Agendamento
 * entities through AgendamentoTransform. Create, update and delete go through AgendamentoService.
 * Listing reads the repository directly, so whatever the service adds does not apply to the list
 * call.
 */
package br.com.miletix.winecommerce.resource.agendamento;

import br.com.miletix.winecommerce.basic.AgendamentoDto;
import br.com.miletix.winecommerce.domain.agendamento.Agendamento;
import br.com.miletix.winecommerce.domain.agendamento.AgendamentoRepository;
import br.com.miletix.winecommerce.domain.agendamento.AgendamentoService;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.AgendamentoTransform;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agendamento")
class AgendamentoResource extends ExceptionHandlerResource {

    @Autowired
    AgendamentoService agendamentoService;

    @Autowired
    AgendamentoRepository agendamentoRepository;

    @Autowired
    AgendamentoTransform agendamentoTransform;

    @PostMapping
    Optional<Agendamento> salvar(@RequestBody AgendamentoDto dto) {
        // The DTO is parsed before the service is called, so a body the transform cannot convert
        // never reaches the service.
        return agendamentoService.salvar(agendamentoTransform.parse(dto));
    }

    @PutMapping
    Optional<Agendamento> alterar(@RequestBody AgendamentoDto dto) {
        // Same flow as salvar, but routed to the service's update method. No id appears in the
        // URL, so the record to change is identified only by what the parsed DTO carries.
        return agendamentoService.alterar(agendamentoTransform.parse(dto));
    }

    @DeleteMapping("/{id}")
    void excluir(@PathVariable("id")int id) {
        // The id is bound from the path as an int; a non-numeric segment fails binding before the
        // service is called.
        agendamentoService.excluir(id);
    }

    @GetMapping
    List<Agendamento> listar() {
        return agendamentoRepository.listar();
    }
}
