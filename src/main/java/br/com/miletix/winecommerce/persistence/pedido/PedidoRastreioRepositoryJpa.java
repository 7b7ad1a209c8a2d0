/*
 * JPA repository of order tracking rows with an Integer id; listing, lookup and saving are
 * inherited from RepositorioJpa, each in a transaction.
 */
package br.com.miletix.winecommerce.persistence.pedido;

import br.com.miletix.winecommerce.domain.pedido.PedidoRastreio;
import br.com.miletix.winecommerce.domain.pedido.PedidoRastreioRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import org.springframework.stereotype.Repository;

@Repository
public class PedidoRastreioRepositoryJpa extends RepositorioJpa<PedidoRastreio, Integer> implements PedidoRastreioRepository {

	public PedidoRastreioRepositoryJpa() {
		// The class given here is what the inherited listar query and find calls use.
		super(PedidoRastreio.class);
	}
}
