package br.com.miletix.winecommerce.domain.pedido;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * Filter of the orders listed from a branch's store.
 */
@Getter
@Setter
public class DadosFiltragemPedido {

	private Long codigoEcommerce;
	private String codigoFilial;
	private String statusPedido;
	private LocalDateTime dataInicial;
}
