/*
 * Links an ERP carrier to the code one store uses for it. Each row, with a database-generated id,
 * ties one carrier to one store.
 */
package br.com.miletix.winecommerce.domain.transportadora;

import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;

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
public class TransportadoraEcommerce {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private Integer codigoEcommerce;
	@ManyToOne
	private FilialEcommerce filialEcommerce;
	@ManyToOne
	private Transportadora transportadora;
}
