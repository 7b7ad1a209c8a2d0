/*
 * A persisted integration problem: what failed, for which branch and store, with the ERP code,
 * cgcCliente or web order number it concerns, and the catalog entry that explains it. The catalog
 * is held both as an entity reference and as a Catalogo name; PedidoTemporarioService sets only
 * the name. A notice built from it lists the referenced entry's solutions.
 */
package br.com.miletix.winecommerce.domain.pendencia;

import br.com.miletix.winecommerce.domain.TipoIntegracao;
import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.PrePersist;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class PendenciaIntegracao {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private String descricao;
	@Enumerated(EnumType.STRING)
	private TipoIntegracao tipoIntegracao;
	@ManyToOne
	private Filial filialWinthor;
	@ManyToOne
	private FilialEcommerce filialEcommerce;
	private Long codigoErp;
	private String cgcCliente;
	private Long codigoPedWeb;
	private LocalDateTime dtHoraRegistro;
	@ManyToOne
	private CatalogoPendencia catalogoPendencia;
	@Enumerated(EnumType.STRING)
	private Catalogo catalogoPendenciaEnum;
	/** Set by the logical deletions: the row stays, hidden from the listing. */
	private boolean excluida;

	/**
	 * Stamps the registration time on the first insert unless the caller already set one.
	 */
	@PrePersist
	void registrarData() {
		if (dtHoraRegistro == null) {
			dtHoraRegistro = LocalDateTime.now();
		}
	}
}
