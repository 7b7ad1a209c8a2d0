/*
 * Storage of e-commerce store records: listing, lookup by id, saving, changing, and switching a
 * store on or off by id.
 */
package br.com.miletix.winecommerce.domain.filial;

import java.util.List;
import java.util.Optional;

public interface FilialEcommerceRepository {

	List<FilialEcommerce> listar();

	Optional<FilialEcommerce> obter(Integer id);

	Optional<FilialEcommerce> salvar(FilialEcommerce filialEcommerce);

	Optional<FilialEcommerce> alterar(FilialEcommerce filialEcommerce);

	void ativar(int id);

	void desativar(int id);
}
