/*
 * Converts order tracking records. Entity to DTO flattens the branch into a numeric code and its
 * corporate name. DTO to entity does not build a new object. It loads the stored record by id and
 * merges tracking data into it through validar, returning null when the id is unknown.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.PedidoRastreioDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.pedido.PedidoRastreio;
import br.com.miletix.winecommerce.domain.pedido.PedidoRastreioRepository;

import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PedidoRastreioTransform implements Transform<PedidoRastreio, PedidoRastreioDto> {
    @Autowired
    private PedidoRastreioRepository pedidoRastreioRepository;

    @Override
    public PedidoRastreioDto parse(PedidoRastreio obj) {
        PedidoRastreioDto dto = new PedidoRastreioDto();
        dto.setId(obj.getId());
        // The branch code text is parsed as an int, so "01" becomes 1. Non-numeric text throws
        // NumberFormatException.
        dto.setCodigoFilial(Integer.parseInt(obj.getFilial().getCodigo()));
        dto.setNomeFilial(obj.getFilial().getRazaosocial());
        dto.setEnvioCompleto(obj.getEnvioCompleto());
        dto.setNumeroPedidoEcommerce(obj.getNumeroPedidoeEcommerce());
        dto.setNumeroPedidoErp(obj.getNumeroPedidoErp());
        dto.setValor(obj.getValor());
        dto.setUrl(obj.getUrlRastreio());
        dto.setCodigoRastreio(obj.getCodigoRastreio());
        return dto;
    }

    /**
     * The returned entity is the loaded instance itself, modified in place by validar.
     */
    public PedidoRastreio parse(PedidoRastreioDto dto) {
        Optional<PedidoRastreio> optPedidoRastreio = pedidoRastreioRepository.obter(dto.getId());
        optPedidoRastreio.ifPresent(pedidoRastreio -> validar(pedidoRastreio, dto));
        return optPedidoRastreio.orElse(null);
    }

    /**
     * Stored tracking values win when non-empty. The DTO only fills a URL or code that is null or
     * empty, even if the DTO's own value is null. For example, a stored URL is kept, while a
     * stored "" is replaced.
     */
    private void validar(PedidoRastreio pedidoRastreio, PedidoRastreioDto dto) {
        String url = pedidoRastreio.getUrlRastreio();
        String codigoRastreio = pedidoRastreio.getCodigoRastreio();
        if (Objects.isNull(url) || url.isEmpty()) {
            pedidoRastreio.setUrlRastreio(dto.getUrl());
        }
        if (Objects.isNull(codigoRastreio) || codigoRastreio.isEmpty()) {
            pedidoRastreio.setCodigoRastreio(dto.getCodigoRastreio());
        }
        // Unlike the two fields above, the shipment-complete flag is always overwritten from the
        // DTO.
        pedidoRastreio.setEnvioCompleto(dto.isEnvioCompleto());
    }
}
