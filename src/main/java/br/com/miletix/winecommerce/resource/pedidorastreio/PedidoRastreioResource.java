/*
 * Serves order tracking records under /pedido/rastreio by delegating to PedidoRastreioService: a
 * full list, a filtered list and a batch update. The batch update converts each incoming DTO with
 * PedidoRastreioTransform before handing it to the service.
 */
package br.com.miletix.winecommerce.resource.pedidorastreio;

import br.com.miletix.winecommerce.basic.PedidoRastreioDto;
import br.com.miletix.winecommerce.domain.pedido.PedidoRastreio;
import br.com.miletix.winecommerce.domain.pedido.PedidoRastreioService;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.PedidoRastreioTransform;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pedido/rastreio")
class PedidoRastreioResource extends ExceptionHandlerResource {

    @Autowired
    PedidoRastreioService pedidoRastreioService;

    @Autowired
    PedidoRastreioTransform pedidoRastreioTransform;

    @GetMapping
    List<PedidoRastreio> listar(){

        return pedidoRastreioService.listar();
    }

    @PutMapping("/selecionados")
    void alterar(@RequestBody List<PedidoRastreioDto> dtos){

        // Each DTO is converted and saved on its own, in list order; an exception from one entry
        // stops the rest.
        dtos.forEach(dto -> {

            pedidoRastreioService.alterar(pedidoRastreioTransform.parse(dto));
        });
    }

    @GetMapping("/filtrar")
    List<PedidoRastreio> filtrar(@RequestParam Map<String, Object> param){

        return pedidoRastreioService.filtrar(param);
    }
}
