/*
 * Composite key of an ERP order: its number and branch. PedidoTemporarioService builds it with a
 * null number before saving, and reads the assigned number back afterwards.
 */
package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.filial.Filial;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.ManyToOne;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Embeddable
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class PedidoIdImpl implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long numeroPedidoErp;
	@ManyToOne
	private Filial filial;
}
