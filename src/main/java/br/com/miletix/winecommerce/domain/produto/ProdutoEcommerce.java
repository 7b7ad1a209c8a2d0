package br.com.miletix.winecommerce.domain.produto;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * The ERP's products as offered to the stores.
 */
@Entity
@Table(name = "produto")
@Getter
@Setter
public class ProdutoEcommerce {

	@Id
	@Column(name = "codigo")
	private Integer id;
}
