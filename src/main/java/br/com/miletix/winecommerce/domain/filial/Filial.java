package br.com.miletix.winecommerce.domain.filial;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToOne;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Branch of the ERP, read from its own table; the app links it to its store.
 */
@Entity
@Getter
@Setter
@NoArgsConstructor
public class Filial {

	@Id
	private String codigo;
	private String razaosocial;
	private String fantasia;
	@OneToOne
	private FilialEcommerce filialEcommerce;

	public Filial(Integer codigo) {
		this.codigo = String.valueOf(codigo);
	}
}
