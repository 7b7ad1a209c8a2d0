/*
 * Runs the single-order sync for each entry of a list, so one request can sync many orders;
 * PedidoResource calls it for the bulk sync endpoint.
 */
package br.com.miletix.winecommerce.resource.pedido;

import br.com.miletix.winecommerce.basic.PedidoTemporarioDto;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PedidoApplication {

    @Autowired
    private PedidoTemporarioService pedidoTemporarioService;

    public void sincronizar(List<PedidoTemporarioDto> pedidoTemporarioDtos){

        // Entries run in list order; if one call throws, the later entries are not reached.
        pedidoTemporarioDtos.forEach(pedtemp -> pedidoTemporarioService.sincronizar(
                pedtemp.getNumeroPedidoEcommerce(),
                pedtemp.getFilialCodigo())
        );
    }
}
