/*
 * Holds two order conversions. The interface parse copies filter fields from the DTO into
 * DadosFiltragemPedido and converts the start date. The map-based parse builds one changed
 * ItemPedido from loosely typed values under the keys codigoProduto, quantidade, preco and
 * precoJustado. It then loads the order by ERP number and branch, and attaches that item as the
 * order's only changed item. The three field-injected repositories supply the product, branch and
 * order lookups.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.DadosFiltragemPedidoDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.filial.FilialRepository;
import br.com.miletix.winecommerce.domain.pedido.DadosFiltragemPedido;
import br.com.miletix.winecommerce.domain.pedido.ItemPedido;
import br.com.miletix.winecommerce.domain.pedido.Pedido;
import br.com.miletix.winecommerce.domain.pedido.PedidoIdImpl;
import br.com.miletix.winecommerce.domain.pedido.PedidoRepository;
import br.com.miletix.winecommerce.domain.produto.Produto;
import br.com.miletix.winecommerce.domain.produto.ProdutoRepository;
import br.com.miletix.winecommerce.utils.ConversorUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DadosFiltragemPedidoTransform implements Transform<DadosFiltragemPedidoDto, DadosFiltragemPedido> {

    @Autowired
    private PedidoRepository pedidoRepository;
    @Autowired
    private FilialRepository filialRepository;
    @Autowired
    private ProdutoRepository produtoRepository;

    @Override
    public DadosFiltragemPedido parse(DadosFiltragemPedidoDto dto) {
        DadosFiltragemPedido obj = new DadosFiltragemPedido();
        obj.setCodigoEcommerce(dto.getCodigoEcommerce());
        obj.setCodigoFilial(dto.getCodigoFilial());
        obj.setStatusPedido(dto.getStatusPedido());
        obj.setDataInicial(ConversorUtil.toLocalDateTime(dto.getDataInicial()));
        return obj;
    }

    /**
     * The item is built before the lookup, even when no order exists. An empty Optional is
     * returned as is. Arrays.asList yields a fixed-size list.
     */
    public Optional<Pedido> parse(Map<String, Object> dados, String codigoFilial, Long numeroPedidoErp) {
        ItemPedido itemPedido = new ItemPedido();
        itemPedido.setProduto(getProduto(dados));
        itemPedido.setQuantidade(getQuantidade(dados));
        itemPedido.setPreco(getPreco(dados));
        itemPedido.setPrecoJustado(getPrecoAjustado(dados));
        Optional<Pedido> optPedido = pedidoRepository.obter(new PedidoIdImpl(numeroPedidoErp, getFilial(codigoFilial)));
        optPedido.ifPresent(pedido -> pedido.setItensAlterados(Arrays.asList(itemPedido)));
        return optPedido;
    }

    /**
     * A null code gives a null branch inside the order id. A code with no matching branch makes
     * get() throw NoSuchElementException.
     */
    private Filial getFilial(String codigoFilial) {
        if (Objects.nonNull(codigoFilial)) {
            return filialRepository.obter(codigoFilial).get();
        }
        return null;
    }

    /**
     * The value is read through its string form, parsed as a double, and wrapped by
     * BigDecimal.valueOf, which uses Double.toString. So "10.5" or 10.5 both become 10.5.
     * Non-numeric text throws NumberFormatException, and an absent key gives null.
     */
    private BigDecimal getPrecoAjustado(Map<String, Object> dados) {
        if (Objects.nonNull(dados.get("precoJustado"))) {
            return BigDecimal.valueOf(Double.parseDouble(String.valueOf(dados.get("precoJustado"))));
        }
        return null;
    }

    private BigDecimal getPreco(Map<String, Object> dados) {
        if (Objects.nonNull(dados.get("preco"))) {
            return BigDecimal.valueOf(Double.parseDouble(String.valueOf(dados.get("preco"))));
        }
        return null;
    }

    /**
     * Parsed from its string form, so "3" gives 3. A Double 3.0 prints as "3.0", which makes
     * parseInt throw NumberFormatException.
     */
    private Integer getQuantidade(Map<String, Object> dados) {
        if (Objects.nonNull(dados.get("quantidade"))) {
            return Integer.parseInt(String.valueOf(dados.get("quantidade")));
        }
        return null;
    }

    /**
     * A code with no stored product yields an empty Produto instead of null. Only a missing key
     * yields null.
     */
    private Produto getProduto(Map<String, Object> dados) {
        if (Objects.nonNull(dados.get("codigoProduto"))) {
            int codigoProduto = Integer.parseInt(String.valueOf(dados.get("codigoProduto")));
            return produtoRepository.obter(codigoProduto).orElse(new Produto());
        }
        return null;
    }
}
