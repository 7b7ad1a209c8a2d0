/*
 * An order line: product, quantity, list price and adjusted price, tied to the Pedido whose item
 * list is mapped by this pedido field.
 */
package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.produto.Produto;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class ItemPedido {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	@ManyToOne
	private Pedido pedido;
	@ManyToOne
	private Produto produto;
	private Integer quantidade;
	private BigDecimal preco;
	private BigDecimal precoJustado;
}
