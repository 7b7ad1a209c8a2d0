package br.com.miletix.winecommerce.domain.planopagamento;

import lombok.Getter;
import lombok.Setter;

/**
 * A payment plan as the store answers it.
 */
@Getter
@Setter
public class PlanoPagamentoEcommerce {

	private Integer codigo;
	private String descricao;
}
