/*
 * Handles log persistence. It deletes every entry in bulk, and it lists entries filtered and paged
 * through the base query helper, highest id first.
 */
package br.com.miletix.winecommerce.persistence.log;

import br.com.miletix.winecommerce.domain.log.ConsultaLog;
import br.com.miletix.winecommerce.domain.log.Log;
import br.com.miletix.winecommerce.domain.log.LogRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Repository;

@Repository
public class LogRepositoryJpa extends RepositorioJpa<Log, Integer> implements LogRepository {

	public LogRepositoryJpa() {
		super(Log.class);
	}

	@Override
	public void excluirTodos() {
		// A bulk JPQL delete bypasses the persistence context, so Log objects already loaded stay
		// there as they were.
		em.createQuery("delete from Log").executeUpdate();
	}

	@Override
	public List<Log> listar(ConsultaLog consulta) {
		Map<String, Object> condicoes = new LinkedHashMap<>();
		// With no query object, no condition is added and the null page returns every log.
		if (Objects.isNull(consulta)) {
			return consultar("select l from Log l where 1 = 1", condicoes, "l.id desc", null);
		}
		// Each filter value left null drops its condition. The LinkedHashMap keeps the conditions
		// appended in this order.
		Log filtro = consulta.getFiltro();
		condicoes.put("l.data >= :dtInicio", consulta.getDtInicio());
		condicoes.put("l.data <= :dtFim", consulta.getDtFim());
		condicoes.put("l.id = :id", filtro.getId());
		condicoes.put("l.tipoIntegracao = :tipoIntegracao", filtro.getTipoIntegracaoConsulta());
		condicoes.put("l.tipoLog = :tipoLog", filtro.getTipoLog());
		// The branch code is read only when a branch is given. Otherwise the value is null and the
		// condition is dropped.
		condicoes.put("l.filialWinthor.codigo = :filial", Objects.isNull(filtro.getFilialWinthor()) ? null : filtro.getFilialWinthor().getCodigo());
		condicoes.put("l.codigoWinthor = :codigoWinthor", filtro.getCodigoWinthor());
		condicoes.put("l.codigoCiashop = :codigoCiashop", filtro.getCodigoCiashop());
		// Dates are inclusive on both ends. The page comes from the query, and a null page returns
		// all matches.
		return consultar("select l from Log l where 1 = 1", condicoes, "l.id desc", consulta.getPaginaAtual());
	}
}
