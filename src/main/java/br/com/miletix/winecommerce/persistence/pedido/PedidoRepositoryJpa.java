/*
 * ERP order persistence keyed by a composite id of order number and branch. Saving assigns the
 * next free number within that branch.
 */
package br.com.miletix.winecommerce.persistence.pedido;

import br.com.miletix.winecommerce.domain.pedido.Pedido;
import br.com.miletix.winecommerce.domain.pedido.PedidoIdImpl;
import br.com.miletix.winecommerce.domain.pedido.PedidoRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import java.util.Optional;

import org.springframework.stereotype.Repository;

@Repository
public class PedidoRepositoryJpa extends RepositorioJpa<Pedido, PedidoIdImpl> implements PedidoRepository {

	public PedidoRepositoryJpa() {
		super(Pedido.class);
	}

	@Override
	public Optional<Pedido> obter(PedidoIdImpl id) {
		// Queries by the id's parts instead of em.find, matching the branch on its code.
		return em.createQuery("from Pedido p where p.id.numeroPedidoErp = :numero and p.id.filial.codigo = :filial", Pedido.class)
				.setParameter("numero", id.getNumeroPedidoErp()).setParameter("filial", id.getFilial().getCodigo())
				.getResultList().stream().findFirst();
	}

	@Override
	public Optional<Pedido> salvar(Pedido pedido) {
		// max over no rows gives null, so a branch's first order gets 1. Example: if branch X's
		// highest number is 41, the new order gets 42.
		Long ultimo = em.createQuery("select max(p.id.numeroPedidoErp) from Pedido p where p.id.filial.codigo = :filial", Long.class)
				.setParameter("filial", pedido.getId().getFilial().getCodigo()).getSingleResult();
		pedido.getId().setNumeroPedidoErp(ultimo == null ? 1 : ultimo + 1);
		// persist, not merge, so the caller's object becomes managed and keeps the assigned
		// number.
		em.persist(pedido);
		return Optional.of(pedido);
	}
}
