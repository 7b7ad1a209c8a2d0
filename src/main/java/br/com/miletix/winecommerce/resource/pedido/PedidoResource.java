/*
 * Exposes order endpoints under /pedido, handing each request to a domain service, a repository or
 * PedidoApplication and returning their result as the response body. Temporary orders are
 * addressed by e-commerce order number plus branch code. Import, sync and lookup of those orders
 * go through pedidoTemporarioService and pedidoTemporarioRepository. Item changes on an ERP order
 * pass the path values and body through the transform before they reach pedidoService. Three
 * further endpoints answer with fixed text without calling any service, and the controller keeps
 * no state between requests.
 */
package br.com.miletix.winecommerce.resource.pedido;

import br.com.miletix.winecommerce.basic.DadosFiltragemPedidoDto;
import br.com.miletix.winecommerce.basic.PedidoTemporarioDto;
import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.pedido.PedidoApiService;
import br.com.miletix.winecommerce.domain.pedido.PedidoService;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporario;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioId;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioRaw;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioRepository;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioService;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.DadosFiltragemPedidoTransform;

import java.util.List;
import java.util.Map;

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
@RequestMapping("/pedido")
class PedidoResource extends ExceptionHandlerResource{

    @Autowired
    PedidoTemporarioService pedidoTemporarioService;

    @Autowired
    PedidoApiService pedidoApiService;

    @Autowired
    PedidoTemporarioRepository pedidoTemporarioRepository;

    @Autowired
    DadosFiltragemPedidoTransform transform;

    @Autowired
    PedidoApplication pedidoApplication;

    @Autowired
    private PedidoService pedidoService;

    /**
     * Both path values go straight to the service, and the method returns nothing, so a successful
     * call answers with an empty body.
     */
    @GetMapping("/importar/{numeroPedidoEcommerce}/{codigoFilial}")
    void importar(@PathVariable("numeroPedidoEcommerce") long numeroPedidoEcommerce,
                  @PathVariable("codigoFilial") String codigoFilial){

        pedidoTemporarioService.importa(numeroPedidoEcommerce, codigoFilial);
    }

    @GetMapping("/sincronizar/{numeroPedidoEcommerce}/{codigoFilial}")
    void sincronizar(@PathVariable("numeroPedidoEcommerce") long numeroPedidoEcommerce,
                  @PathVariable("codigoFilial") String codigoFilial){

        pedidoTemporarioService.sincronizar(numeroPedidoEcommerce, codigoFilial);
    }

    @GetMapping("/obter/{numeroPedidoEcommerce}/{codigoFilial}")
    PedidoTemporario obter(@PathVariable("numeroPedidoEcommerce") long numeroPedidoEcommerce,
                           @PathVariable("codigoFilial") String codigoFilial){

        // Only the branch code is set on this Filial, so the key built below carries just the
        // e-commerce number and the branch code.
        Filial filial = new Filial();
        filial.setCodigo(codigoFilial);

        PedidoTemporarioId pedidoTemporarioId = new PedidoTemporarioId(numeroPedidoEcommerce, filial);

        return pedidoTemporarioRepository.obter(pedidoTemporarioId).get();
    }

    /**
     * Mapped to the bare /pedido path, so it is the default GET for this controller.
     */
    @GetMapping
    List<PedidoTemporario> listar(){

        return pedidoTemporarioRepository.pedidosNaoImportados();
    }

    /**
     * Uses POST so the filter can arrive as a request body; the transform turns the DTO into the
     * argument pedidoApiService.listar takes, and the raw order records it returns go back
     * unchanged.
     */
    @PostMapping("/loja")
    List<PedidoTemporarioRaw> listarPedidoEcommerce(@RequestBody DadosFiltragemPedidoDto dadosFiltragem){

        return pedidoApiService.listar(transform.parse(dadosFiltragem));
    }

    /**
     * The bulk sync differs from the single-order sync above by both HTTP method and path, and
     * PedidoApplication processes the posted list one entry at a time.
     */
    @PostMapping("/sincronizar/todos")
    void sincronizarTodos(@RequestBody List<PedidoTemporarioDto> listaPedidosImportar){

        pedidoApplication.sincronizar(listaPedidosImportar);
    }

    /**
     * The path uses /item in the singular; the /items routes below belong to other methods. The
     * transform merges the body map with the branch code and ERP order number into one argument,
     * and pedidoService's map result becomes the response body.
     */
    @DeleteMapping("/{numeroPedidoErp}/item/filial/{codigoFilial}")
    Map<String, Object> removerItem(@PathVariable("numeroPedidoErp") Long numeroPedidoErp,
                                    @PathVariable("codigoFilial") String codigoFilial,
                                    @RequestBody Map<String, Object> dados){

        return pedidoService.removerItem(transform.parse(dados, codigoFilial, numeroPedidoErp));
    }

    /**
     * Same path as removerItem, told apart only by the HTTP method; the same transform builds the
     * argument.
     */
    @PutMapping("/{numeroPedidoErp}/item/filial/{codigoFilial}")
    Map<String, Object> adicionarItem(@PathVariable("numeroPedidoErp") Long numeroPedidoErp,
                                      @PathVariable("codigoFilial") String codigoFilial,
                                      @RequestBody Map<String, Object> dados){

        return pedidoService.adicionarItem(transform.parse(dados, codigoFilial, numeroPedidoErp));
    }

    /**
     * GET with no body, so only the ERP order number and branch code reach pedidoService.
     */
    @GetMapping("/finaliza/{numeroPedidoErp}/filial/{codigoFilial}")
    Map<String, Object> finalizarAlteracao(@PathVariable("numeroPedidoErp") Long numeroPedidoErp,
                                           @PathVariable("codigoFilial") String codigoFilial){

        return pedidoService.finalizarAlteracao(numeroPedidoErp, codigoFilial);
    }

    /**
     * Returns fixed text for the /items routes without calling any service.
     */
    @DeleteMapping("/{numeroPedidoErp}/items/filial/{codigoFilial}")
    String removerItemteste(@PathVariable("numeroPedidoErp") Long numeroPedidoErp,
                                    @PathVariable("codigoFilial") String codigoFilial,
                                    @RequestBody Map<String, Object> dados){

        return "Pedido Deletado";
    }

    @PutMapping("/{numeroPedidoErp}/items/filial/{codigoFilial}")
    String adicionarItemteste(@PathVariable("numeroPedidoErp") Long numeroPedidoErp,
                                      @PathVariable("codigoFilial") String codigoFilial,
                                      @RequestBody Map<String, Object> dados){

        return "Pedido Alterado";
    }

    @GetMapping("/finalizateste/{numeroPedidoErp}/filial/{codigoFilial}")
    String finalizarAlteracaoteste(@PathVariable("numeroPedidoErp") Long numeroPedidoErp,
                                           @PathVariable("codigoFilial") String codigoFilial){

        return "Pedido Finalizado";
    }
}
