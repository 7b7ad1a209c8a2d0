/*
 * Tracking record of a synchronised order: branch, store and ERP order numbers, value, tracking
 * link and code. sincronizar creates it with envioCompleto false and the link and code left null.
 */
package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.filial.Filial;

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
public class PedidoRastreio {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	@ManyToOne
	private Filial filial;
	private Boolean envioCompleto = false;
	private Long numeroPedidoeEcommerce;
	private Long numeroPedidoErp;
	private BigDecimal valor;
	private String urlRastreio;
	private String codigoRastreio;
}
