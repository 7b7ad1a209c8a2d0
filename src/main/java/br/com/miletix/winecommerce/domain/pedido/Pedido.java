/*
 * An ERP order keyed by number and branch, with its date, total, billing method, payment plan and
 * items. The total is not kept in step with the items automatically; PedidoService and
 * PedidoTemporarioService compute it from them.
 */
package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.cobranca.Cobranca;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamento;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

import lombok.Getter;
import lombok.Setter;

/**
 * Order of the ERP, kept in its own tables.
 */
@Entity
@Getter
@Setter
public class Pedido {

	@EmbeddedId
	private PedidoIdImpl id;
	private LocalDateTime data;
	private BigDecimal valorTotal;
	@ManyToOne
	private Cobranca cobranca;
	@ManyToOne
	private PlanoPagamento planoPagamento;
	/**
	 * Items are loaded with the order and saved, changed and deleted with it; an item removed from
	 * this list is deleted.
	 */
	@OneToMany(mappedBy = "pedido", cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
	private List<ItemPedido> itens = new ArrayList<>();
	/** The item that a change of the order adds, replaces or removes. */
	@Transient
	private List<ItemPedido> itensAlterados;
}
