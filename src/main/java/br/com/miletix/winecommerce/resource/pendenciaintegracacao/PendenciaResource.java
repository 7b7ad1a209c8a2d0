/*
 * Exposes integration pendencies under /pendencia: one filtered query and three ways to remove
 * entries through PendenciaRepository. Listing uses POST so the ConsultaPendenciaDto filter can
 * arrive as a body, and ConsultaPendenciaTransform converts it for the service.
 */
package br.com.miletix.winecommerce.resource.pendenciaintegracacao;

import br.com.miletix.winecommerce.basic.ConsultaPendenciaDto;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaIntegracao;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaRepository;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaService;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.ConsultaPendenciaTransform;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pendencia")
class PendenciaResource extends ExceptionHandlerResource{

    @Autowired
    PendenciaService service;

    @Autowired
    ConsultaPendenciaTransform consultaPendenciaTransform;

    @Autowired
    PendenciaRepository repository;

    @PostMapping
    List<PendenciaIntegracao> listar(@RequestBody ConsultaPendenciaDto consulta){

        return service.listar(consultaPendenciaTransform.parse(consulta));
    }

    /**
     * Spring prefers the literal /selecionados mapping over this {id} pattern, so DELETE
     * /pendencia/selecionados never reaches this method.
     */
    @DeleteMapping("/{id}")
    void excluir(@PathVariable("id") Integer id){

        repository.exclusaoLogica(id);
    }

    /**
     * Takes the ids as an array in the request body, for example [3, 7], and passes the whole list
     * to the repository in one call.
     */
    @DeleteMapping("/selecionados")
    void excluirSelecionados(@RequestBody List<Integer> ids){

        repository.exclusaoLogicaVarios(ids);
    }

    /**
     * Has no path variable and no body, so a DELETE on /pendencia itself calls exclusaoLogicaTodos
     * with no filter.
     */
    @DeleteMapping
    void excluirTodos(){

        repository.exclusaoLogicaTodos();
    }
}
