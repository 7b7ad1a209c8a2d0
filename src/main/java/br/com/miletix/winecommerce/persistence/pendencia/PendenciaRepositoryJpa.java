/*
 * Handles pending integration items. Deletion is soft: it sets excluida instead of removing rows.
 * The listing is filtered and paged, and it always skips soft-deleted items because the base query
 * requires excluida = false.
 */
package br.com.miletix.winecommerce.persistence.pendencia;

import br.com.miletix.winecommerce.domain.pendencia.ConsultaPendencia;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaIntegracao;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaRepository;
import br.com.miletix.winecommerce.persistence.RepositorioJpa;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Repository;

@Repository
public class PendenciaRepositoryJpa extends RepositorioJpa<PendenciaIntegracao, Integer> implements PendenciaRepository {

	public PendenciaRepositoryJpa() {
		super(PendenciaIntegracao.class);
	}

	@Override
	public void exclusaoLogica(Integer id) {
		// A bulk update bypasses the persistence context, so objects already loaded keep their old
		// excluida value.
		em.createQuery("update PendenciaIntegracao set excluida = true where id = :id").setParameter("id", id).executeUpdate();
	}

	@Override
	public void exclusaoLogicaVarios(List<Integer> ids) {
		// Only rows whose id is in the list are marked. Ids with no row are ignored.
		em.createQuery("update PendenciaIntegracao set excluida = true where id in :ids").setParameter("ids", ids).executeUpdate();
	}

	@Override
	public void exclusaoLogicaTodos() {
		// Marks every row, including those already excluded.
		em.createQuery("update PendenciaIntegracao set excluida = true").executeUpdate();
	}

	@Override
	public List<PendenciaIntegracao> listar(ConsultaPendencia consulta) {
		// consulta must not be null, since its filter and dates are read directly.
		PendenciaIntegracao filtro = consulta.getFiltrosConsulta();
		Map<String, Object> condicoes = new LinkedHashMap<>();
		// The date bounds apply even without a filter, and both are inclusive.
		condicoes.put("p.dtHoraRegistro >= :dtInicio", consulta.getDtInicio());
		condicoes.put("p.dtHoraRegistro <= :dtFim", consulta.getDtFim());
		// A null filter leaves only the date conditions and the soft-delete check.
		if (Objects.nonNull(filtro)) {
			condicoes.put("p.id = :id", filtro.getId());
			condicoes.put("p.tipoIntegracao = :tipoIntegracao", filtro.getTipoIntegracao());
			condicoes.put("p.filialWinthor.codigo = :filial", Objects.isNull(filtro.getFilialWinthor()) ? null : filtro.getFilialWinthor().getCodigo());
			condicoes.put("p.codigoErp = :codigoErp", filtro.getCodigoErp());
			condicoes.put("p.cgcCliente = :cgcCliente", filtro.getCgcCliente());
			condicoes.put("p.codigoPedWeb = :codigoPedWeb", filtro.getCodigoPedWeb());
			// Case-insensitive substring match. "Vinho" becomes "%vinho%" and matches any
			// description containing those letters in any case.
			condicoes.put("lower(p.descricao) like :descricao", Objects.isNull(filtro.getDescricao()) ? null : "%" + filtro.getDescricao().toLowerCase() + "%");
		}
		return consultar("select p from PendenciaIntegracao p where p.excluida = false", condicoes, "p.id desc", consulta.getPaginaAtual());
	}
}
