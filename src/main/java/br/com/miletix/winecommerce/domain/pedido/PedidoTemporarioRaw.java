package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.filial.Filial;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * A store order as its store lists it.
 */
@Getter
@Setter
public class PedidoTemporarioRaw {

	private Long numeroPedidoEcommerce;
	private Filial filial;
	private LocalDateTime data;
	private String importado;
	private String statusPedido;
}
