/*
 * Store-order persistence. It adds a lookup of one order by its store order number within a
 * branch.
 */
package br.com.miletix.winecommerce.persistence.pedido;

import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.pedido.PedidoEcommerce;
import br.com.miletix.winecommerce.domain.pedido.PedidoEcommerceRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import java.util.Optional;

import org.springframework.stereotype.Repository;

@Repository
public class PedidoEcommerceRepositoryJpa extends RepositorioJpa<PedidoEcommerce, Integer> implements PedidoEcommerceRepository {

	public PedidoEcommerceRepositoryJpa() {
		super(PedidoEcommerce.class);
	}

	@Override
	public Optional<PedidoEcommerce> obter(Long numeroPedidoEcommerce, Filial filial) {
		// Both the number and the branch code must match. The branch must not be null, because its
		// code is read first. If several rows match, the first one returned wins. None gives
		// empty.
		return em.createQuery("from PedidoEcommerce p where p.numeroPedidoEcommerce = :numero and p.filial.codigo = :filial", PedidoEcommerce.class)
				.setParameter("numero", numeroPedidoEcommerce).setParameter("filial", filial.getCodigo())
				.getResultList().stream().findFirst();
	}
}
