/*
 * A configuration kind together with its per-store values, which are loaded eagerly. Each value
 * points back through the configuracao inside its embedded key. Every persistence operation
 * cascades to the values, and the id is not generated, so the caller must set it.
 */
package br.com.miletix.winecommerce.domain.configuracao;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Configuracao {

	@Id
	private Integer id;
	private String descricao;
	@Enumerated(EnumType.STRING)
	private TipoConfiguracao tipo;
	@OneToMany(mappedBy = "configuracaoFilial.configuracao", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private List<FilialConfiguracao> filialConfiguracoes = new ArrayList<>();
}
