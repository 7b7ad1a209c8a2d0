/*
 * Links a store order, by its number and branch, to the ERP order number made from it, with the
 * store status read when the order was synchronised.
 */
package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.filial.Filial;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

/**
 * A store order that became an ERP order.
 */
@Entity
@Getter
@Setter
public class PedidoEcommerce {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private Long numeroPedidoEcommerce;
	@ManyToOne
	private Filial filial;
	private Long numeroPedidoErp;
	@Enumerated(EnumType.STRING)
	private StatusPedido status;
}
