/*
 * Builds the same display DTO as the raw variant, but from a temporary order entity. The sync
 * labels here are "SIM" and "NÃO". When no matching e-commerce order is stored, the fallback
 * status comes from the e-commerce order linked to the temporary order, not from a raw text field.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.PedidoTemporarioDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.pedido.PedidoEcommerce;
import br.com.miletix.winecommerce.domain.pedido.PedidoEcommerceRepository;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporario;
import br.com.miletix.winecommerce.utils.ConversorUtil;

import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PedidoTemporarioTransform implements Transform<PedidoTemporario, PedidoTemporarioDto> {

    @Autowired
    private PedidoEcommerceRepository pedidoEcommerceRepository;

    @Override
    public PedidoTemporarioDto parse(PedidoTemporario obj) {
        PedidoTemporarioDto dto = new PedidoTemporarioDto();
        dto.setData(ConversorUtil.toDate(obj.getData()));
        // Only "N" in either case shows "Não"; anything else shows "Sim". A null flag throws
        // NullPointerException.
        dto.setImportado(obj.getImportado().equalsIgnoreCase("N") ? "Não" : "Sim");
        dto.setNumeroPedidoEcommerce(obj.getNumeroPedidoEcommerce());
        dto.setFilialCodigo(obj.getFilial().getCodigo());
        obterdados(obj, dto);
        return dto;
    }

    private void obterdados(PedidoTemporario obj, PedidoTemporarioDto dto) {
        // The lookup uses the order number together with the branch, so the same number under
        // another branch does not match.
        Optional<PedidoEcommerce> pedido = pedidoEcommerceRepository.obter(obj.getNumeroPedidoEcommerce(), obj.getFilial());
        if (pedido.isPresent()) {
            dto.setPedidoPago(pedido.get().getStatus().name());
            dto.setPedidoSincronizado("SIM");
        } else {
            // The fallback reads the linked order's status through toString. That status must be
            // non-null whenever a linked order exists. With no linked order, the label becomes
            // "STATUS_NAO_RECONHECIDO".
            PedidoEcommerce pedidoEcommerce = obj.getPedidoEcommerce();
            String status = null;
            if (Objects.nonNull(pedidoEcommerce)) {
                status = pedidoEcommerce.getStatus().toString();
            }
            dto.setPedidoPago(Objects.isNull(status) ? "STATUS_NAO_RECONHECIDO" : status);
            dto.setPedidoSincronizado("NÃO");
        }
    }
}
