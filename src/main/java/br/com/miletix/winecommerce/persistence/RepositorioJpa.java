package br.com.miletix.winecommerce.persistence;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.springframework.transaction.annotation.Transactional;

/**
 * What the JPA repositories share; each public method runs in a transaction.
 */
@Transactional
public abstract class RepositorioJpa<T, I> {

	static final int TAMANHO_PAGINA = 50;

	@PersistenceContext
	protected EntityManager em;

	private final Class<T> classe;

	protected RepositorioJpa(Class<T> classe) {
		this.classe = classe;
	}

	public List<T> listar() {
		return em.createQuery("from " + classe.getSimpleName(), classe).getResultList();
	}

	public Optional<T> obter(I id) {
		return Optional.ofNullable(em.find(classe, id));
	}

	public Optional<T> salvar(T entidade) {
		return Optional.of(em.merge(entidade));
	}

	public Optional<T> alterar(T entidade) {
		return Optional.of(em.merge(entidade));
	}

	public void excluir(I id) {
		obter(id).ifPresent(em::remove);
	}

	/**
	 * Runs jpql followed by each condition whose value is not null; a condition names its value
	 * after ':'. A page, counted from 1, holds TAMANHO_PAGINA rows; a null page gives all rows.
	 */
	protected List<T> consultar(String jpql, Map<String, Object> condicoes, String ordem, Integer pagina) {
		StringBuilder consulta = new StringBuilder(jpql);
		condicoes.forEach((condicao, valor) -> {
			if (Objects.nonNull(valor)) {
				consulta.append(" and ").append(condicao);
			}
		});
		TypedQuery<T> query = em.createQuery(consulta.append(" order by ").append(ordem).toString(), classe);
		condicoes.forEach((condicao, valor) -> {
			if (Objects.nonNull(valor)) {
				query.setParameter(condicao.substring(condicao.indexOf(':') + 1), valor);
			}
		});
		if (Objects.nonNull(pagina)) {
			query.setFirstResult(Math.max(pagina - 1, 0) * TAMANHO_PAGINA).setMaxResults(TAMANHO_PAGINA);
		}
		return query.getResultList();
	}
}
