package br.com.miletix.winecommerce.domain.pedido;

import br.com.miletix.winecommerce.domain.filial.Filial;

import java.time.LocalDateTime;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

/**
 * A store order imported and waiting to become an ERP order; conteudo holds it as the store
 * answered it.
 */
@Entity
@Getter
@Setter
public class PedidoTemporario {

	@EmbeddedId
	private PedidoTemporarioId id;
	private LocalDateTime data;
	private String importado;
	@Lob
	private String conteudo;
	@ManyToOne
	private PedidoEcommerce pedidoEcommerce;

	public long getNumeroPedidoEcommerce() {
		return id.getNumeroPedidoEcommerce();
	}

	public Filial getFilial() {
		return id.getFilial();
	}
}
