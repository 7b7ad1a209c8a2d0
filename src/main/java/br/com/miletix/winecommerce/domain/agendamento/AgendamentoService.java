/*
 * Keeps the stored schedules and their running tasks in step. Saving or altering a schedule stores
 * it and then schedules it again, cancelling any earlier task kept under the same id in execucoes.
 * Deleting removes the row and cancels its task, and on each context refresh every stored schedule
 * is scheduled again. Each task runs one job: import lists the orders of every active store and
 * imports those not yet imported, while any other kind synchronizes every temporary order not yet
 * imported. Each store and each order runs through registrarFalha, so one failure is logged and
 * the rest go on.
 */
package br.com.miletix.winecommerce.domain.agendamento;

import br.com.miletix.winecommerce.domain.TipoAgenda;
import br.com.miletix.winecommerce.domain.configuracao.ConfiguracaoRepository;
import br.com.miletix.winecommerce.domain.configuracao.FilialConfiguracao;
import br.com.miletix.winecommerce.domain.configuracao.TipoConfiguracao;
import br.com.miletix.winecommerce.domain.exception.PendenciaException;
import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerceRepository;
import br.com.miletix.winecommerce.domain.filial.FilialRepository;
import br.com.miletix.winecommerce.domain.pedido.DadosFiltragemPedido;
import br.com.miletix.winecommerce.domain.pedido.PedidoApiService;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioRepository;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioService;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerRest;

import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Keeps the schedules and runs each one, by its cron when set, else every intervalo of its
 * tipoIntervalo. A schedule that cannot run is not kept.
 */
@Service
public class AgendamentoService {

	@Autowired
	private AgendamentoRepository agendamentoRepository;
	@Autowired
	private TaskScheduler taskScheduler;
	@Autowired
	private ExceptionHandlerRest exceptionHandlerRest;
	@Autowired
	private FilialEcommerceRepository filialEcommerceRepository;
	@Autowired
	private FilialRepository filialRepository;
	@Autowired
	private ConfiguracaoRepository configuracaoRepository;
	@Autowired
	private PedidoApiService pedidoApiService;
	@Autowired
	private PedidoTemporarioService pedidoTemporarioService;
	@Autowired
	private PedidoTemporarioRepository pedidoTemporarioRepository;

	/**
	 * Maps a schedule id to its live task. It is written from request threads and from the refresh
	 * listener; ConcurrentHashMap keeps each put and remove atomic.
	 */
	private final Map<Integer, ScheduledFuture<?>> execucoes = new ConcurrentHashMap<>();

	/**
	 * agendar runs inside the transaction, so a bad cron or a missing intervalo throws a
	 * RuntimeException and rolls the save back.
	 */
	@Transactional
	public Optional<Agendamento> salvar(Agendamento agendamento) {
		return agendamentoRepository.salvar(agendamento).map(this::agendar);
	}

	@Transactional
	public Optional<Agendamento> alterar(Agendamento agendamento) {
		return agendamentoRepository.alterar(agendamento).map(this::agendar);
	}

	/**
	 * Deletes the row first, then cancels; remove returns null when no task exists, and cancelar
	 * ignores null.
	 */
	public void excluir(int id) {
		agendamentoRepository.excluir(id);
		cancelar(execucoes.remove(id));
	}

	/**
	 * Fires on every refresh; each run replaces the task under the same id, so no schedule ends up
	 * running twice.
	 */
	@EventListener(ContextRefreshedEvent.class)
	public void agendarTodos() {
		agendamentoRepository.listar().forEach(this::agendar);
	}

	/**
	 * The task captures only the tipoAgenda, so later edits to this object do not change what a
	 * task already scheduled will run.
	 */
	private Agendamento agendar(Agendamento agendamento) {
		Runnable tarefa = () -> executar(agendamento.getTipoAgenda());
		ScheduledFuture<?> execucao;
		// Any non-empty cron wins over the interval, and an invalid expression makes CronTrigger
		// throw. Only a null or empty cron uses intervalo.
		if (StringUtils.isNotEmpty(agendamento.getCron())) {
			execucao = taskScheduler.schedule(tarefa, new CronTrigger(agendamento.getCron()));
		} else {
			// For example, intervalo 2 with HORAS gives two hours. A null intervalo or
			// tipoIntervalo throws NullPointerException, and DAYS counts as exactly 24 hours.
			Duration periodo = Duration.of(agendamento.getIntervalo(), agendamento.getTipoIntervalo().getUnidade());
			// The first run comes one period from now rather than at once, and later runs follow
			// every period.
			execucao = taskScheduler.scheduleAtFixedRate(tarefa, Instant.now().plus(periodo), periodo);
		}
		// put returns the task kept before under this id, and it is cancelled so an altered
		// schedule stops its old timing. A null id makes ConcurrentHashMap throw.
		cancelar(execucoes.put(agendamento.getId(), execucao));
		return agendamento;
	}

	private void cancelar(ScheduledFuture<?> execucao) {
		if (execucao != null) {
			// false lets a run that is already in progress finish; only later runs are stopped.
			execucao.cancel(false);
		}
	}

	private void executar(TipoAgenda tipoAgenda) {
		if (tipoAgenda == TipoAgenda.IMPORTACAO_PEDIDO) {
			// Inactive stores are skipped, and each store is wrapped separately, so one failing
			// store does not stop the others.
			filialEcommerceRepository.listar().stream().filter(FilialEcommerce::isAtivo).forEach(loja -> registrarFalha(() -> importarPedidos(loja)));
		} else {
			// Reached for SINCRONIZACAO_PEDIDO and also for a null tipoAgenda, because the check
			// above only tests for IMPORTACAO_PEDIDO.
			pedidoTemporarioRepository.pedidosNaoImportados().forEach(pedido -> registrarFalha(
					() -> pedidoTemporarioService.sincronizar(pedido.getNumeroPedidoEcommerce(), pedido.getFilial().getCodigo())));
		}
	}

	/**
	 * Imports the store's orders not yet imported, of its STATUS_PEDIDO_IMPORTACAO status when it
	 * has one.
	 */
	private void importarPedidos(FilialEcommerce loja) {
		// A store that no branch points to is skipped with no log.
		filialRepository.obterPorFilialEcommerce(loja).ifPresent(filial -> {
			DadosFiltragemPedido filtro = new DadosFiltragemPedido();
			filtro.setCodigoFilial(filial.getCodigo());
			// Takes the first non-empty STATUS_PEDIDO_IMPORTACAO value. With none, the status
			// stays null, LojaRest sends no status parameter, and orders of every status are
			// listed.
			filtro.setStatusPedido(configuracaoRepository.obterPorFilial(loja).stream()
					.filter(configuracao -> configuracao.getTipo() == TipoConfiguracao.STATUS_PEDIDO_IMPORTACAO)
					.flatMap(configuracao -> configuracao.getFilialConfiguracoes().stream()).map(FilialConfiguracao::getValor)
					.filter(StringUtils::isNotEmpty).findFirst().orElse(null));
			// Only "N" orders are imported; listar marks orders already stored as "S", so repeated
			// runs do not import the same order again.
			pedidoApiService.listar(filtro).stream().filter(pedido -> "N".equals(pedido.getImportado())).forEach(pedido -> registrarFalha(
					() -> pedidoTemporarioService.importa(pedido.getNumeroPedidoEcommerce(), filial.getCodigo())));
		});
	}

	/**
	 * Runs the step; what it throws is recorded as at an endpoint, by ExceptionHandlerRest, and the
	 * run goes on.
	 */
	private void registrarFalha(Runnable passo) {
		// The exception is caught and not rethrown, so the scheduled task keeps its later runs.
		try {
			passo.run();
		} catch (RuntimeException ex) {
			if (ex instanceof NullPointerException npe) {
				exceptionHandlerRest.log(npe);
			}
			if (ex instanceof WinThorException winThor) {
				exceptionHandlerRest.log(winThor);
			}
			// PendenciaException extends WinThorException, so it matches both checks and reaches
			// both log and pendecia.
			if (ex instanceof PendenciaException pendencia) {
				exceptionHandlerRest.pendecia(pendencia);
			}
		}
	}
}
