/*
 * Persistence of temporary orders keyed by store order number and branch. It also lists the orders
 * not yet imported.
 */
package br.com.miletix.winecommerce.persistence.pedido;

import br.com.miletix.winecommerce.domain.pedido.PedidoTemporario;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioId;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Repository;

@Repository
public class PedidoTemporarioRepositoryJpa extends RepositorioJpa<PedidoTemporario, PedidoTemporarioId> implements PedidoTemporarioRepository {

	public PedidoTemporarioRepositoryJpa() {
		super(PedidoTemporario.class);
	}

	@Override
	public Optional<PedidoTemporario> obter(PedidoTemporarioId id) {
		// Both parts of the id must match, and the branch must not be null since its code is read.
		// The first row returned wins. None gives empty.
		return em.createQuery("from PedidoTemporario p where p.id.numeroPedidoEcommerce = :numero and p.id.filial.codigo = :filial", PedidoTemporario.class)
				.setParameter("numero", id.getNumeroPedidoEcommerce()).setParameter("filial", id.getFilial().getCodigo())
				.getResultList().stream().findFirst();
	}

	@Override
	public List<PedidoTemporario> pedidosNaoImportados() {
		// Only rows whose importado holds exactly "N" are returned. Any other value, null
		// included, leaves a row out.
		return em.createQuery("from PedidoTemporario p where p.importado = :importado", PedidoTemporario.class)
				.setParameter("importado", "N").getResultList();
	}
}
