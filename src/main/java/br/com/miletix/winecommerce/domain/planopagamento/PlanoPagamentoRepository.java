/*
 * Reads the ERP's payment plans, either all of them or one by code.
 */
package br.com.miletix.winecommerce.domain.planopagamento;

import java.util.List;
import java.util.Optional;

public interface PlanoPagamentoRepository {

	List<PlanoPagamento> listar();

	Optional<PlanoPagamento> obter(Integer codigo);
}
