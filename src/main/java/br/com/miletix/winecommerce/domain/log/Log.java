/*
 * A persisted log entry of an integration run: message and detail, its kind, action and
 * integration type, the branch, and the record codes it concerns. Before the first insert,
 * registrarData stamps the current time when none was set, and copies codigoCiashop into
 * codigoEcommerce when it is present.
 */
package br.com.miletix.winecommerce.domain.log;

import br.com.miletix.winecommerce.domain.TipoIntegracao;
import br.com.miletix.winecommerce.domain.filial.Filial;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.PrePersist;
import javax.persistence.Transient;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Log {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	@Column(length = 1000)
	private String mensagem;
	@Column(length = 1000)
	private String detalhe;
	@Enumerated(EnumType.STRING)
	private TipoLog tipoLog;
	@Enumerated(EnumType.STRING)
	private Acao acao;
	@Enumerated(EnumType.STRING)
	private TipoIntegracao tipoIntegracao;
	/** The integration type a query filters by; null means every type. */
	@Transient
	private TipoIntegracao tipoIntegracaoConsulta;
	/**
	 * A primitive, so an entry with neither this nor codigoCiashop set is stored as 0.
	 */
	private long codigoEcommerce;
	private LocalDateTime data;
	@ManyToOne
	private Filial filialWinthor;
	private Long codigoWinthor;
	private Long codigoCiashop;

	/**
	 * Runs only on the first insert, so a later update keeps the stored time and code.
	 */
	@PrePersist
	void registrarData() {
		if (data == null) {
			data = LocalDateTime.now();
		}
		if (codigoCiashop != null) {
			codigoEcommerce = codigoCiashop;
		}
	}
}
