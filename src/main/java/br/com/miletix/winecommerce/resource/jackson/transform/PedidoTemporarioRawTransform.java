/*
 * Builds a display DTO from a raw temporary order: the date, an import flag shown as "Sim" or
 * "Não", the order number and the branch code. obterdados then sets the payment and sync labels.
 * It checks whether an e-commerce order already exists for the same number and branch, and
 * otherwise falls back to the raw record's own status text.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.PedidoTemporarioDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.pedido.PedidoEcommerce;
import br.com.miletix.winecommerce.domain.pedido.PedidoEcommerceRepository;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioRaw;
import br.com.miletix.winecommerce.utils.ConversorUtil;

import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PedidoTemporarioRawTransform implements Transform<PedidoTemporarioRaw, PedidoTemporarioDto> {

    @Autowired
    private PedidoEcommerceRepository pedidoEcommerceRepository;

    @Override
    public PedidoTemporarioDto parse(PedidoTemporarioRaw obj) {
        PedidoTemporarioDto dto = new PedidoTemporarioDto();
        dto.setData(ConversorUtil.toDate(obj.getData()));
        // Only "N" in either case shows "Não"; any other value shows "Sim". The flag must be
        // non-null, because equalsIgnoreCase is called on it.
        dto.setImportado(obj.getImportado().equalsIgnoreCase("N") ? "Não" : "Sim");
        dto.setNumeroPedidoEcommerce(obj.getNumeroPedidoEcommerce());
        dto.setFilialCodigo(obj.getFilial().getCodigo());
        obterdados(obj, dto);
        return dto;
    }

    private void obterdados(PedidoTemporarioRaw obj, PedidoTemporarioDto dto) {
        // When found, the stored order's status name is used and sync reads "Sincronizado".
        // Otherwise the raw status is used, with "STATUS_NAO_RECONHECIDO" when it is null, and
        // sync reads "Em processamento".
        Optional<PedidoEcommerce> pedido = pedidoEcommerceRepository.obter(obj.getNumeroPedidoEcommerce(), obj.getFilial());
        if (pedido.isPresent()) {
            dto.setPedidoPago(pedido.get().getStatus().name());
            dto.setPedidoSincronizado("Sincronizado");
        } else {
            String status = obj.getStatusPedido();
            dto.setPedidoPago(Objects.isNull(status) ? "STATUS_NAO_RECONHECIDO" : status);
            dto.setPedidoSincronizado("Em processamento");
        }
    }
}
