/*
 * Spring AOP aspect that runs after any method of a type ending in Resource, under the resource
 * package, throws, and records the failure by exception type. Each advice matches only when the
 * thrown exception is of its parameter's type. A NullPointerException writes a generic error log
 * naming the top stack frame, and a WinThorException saves the Log it carries. A
 * PendenciaException saves its integration pendency, linked to the catalogue entry of its enum,
 * either once with no branch or once per e-commerce branch followed by a notification.
 * After-throwing advice does not catch anything, so the exception still reaches the controller's
 * own handlers.
 */
package br.com.miletix.winecommerce.resource.exception;

import br.com.miletix.winecommerce.domain.exception.PendenciaException;
import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.log.Log;
import br.com.miletix.winecommerce.domain.log.LogRepository;
import br.com.miletix.winecommerce.domain.log.TipoLog;
import br.com.miletix.winecommerce.domain.notificacao.NotificacaoService;
import br.com.miletix.winecommerce.domain.pendencia.Catalogo;
import br.com.miletix.winecommerce.domain.pendencia.CatalogoPendeciaRepository;
import br.com.miletix.winecommerce.domain.pendencia.CatalogoPendencia;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaIntegracao;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaRepository;

import java.util.Objects;
import java.util.Optional;

import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Aspect
@Service
public class ExceptionHandlerRest {

  private final PendenciaRepository pendenciaRepository;
  private final LogRepository logRepository;
  private final NotificacaoService notificacaoService;
  private final CatalogoPendeciaRepository catalogoPendeciaRepository;

  @Autowired
  public ExceptionHandlerRest(PendenciaRepository pendenciaRepository, NotificacaoService notificacaoService, CatalogoPendeciaRepository catalogoPendeciaRepository, LogRepository logRepository) {
    this.notificacaoService = notificacaoService;
    this.pendenciaRepository = pendenciaRepository;
    this.catalogoPendeciaRepository = catalogoPendeciaRepository;
    this.logRepository = logRepository;
  }

  /**
   * Matches methods of the endpoint controllers (the *Resource types of the resource package and
   * its subpackages), so that one failure is recorded once. Runs only when the thrown exception is
   * a NullPointerException.
   */
  @AfterThrowing(pointcut = "execution(* br.com.miletix.winecommerce.resource..*Resource.*(..))", throwing = "ex")
  public void log(NullPointerException ex){

    StackTraceElement stackTraceElement = ex.getStackTrace()[0];
    String className = stackTraceElement.getClassName();
    String methodName = stackTraceElement.getMethodName();
    int line = stackTraceElement.getLineNumber();

    Log log = new Log();
    log.setMensagem("Erro ocorrido em tempo de execução. Entre em contato com o suporte da Acme Softwares");
    log.setDetalhe("O erro correu na classe "+className+"."+methodName+"(), na lina "+line+". Código do ERRO: 99");
    log.setTipoLog(TipoLog.ERRO);

    // This message lacks the monitoring-screen hint that the controller handler's message has.
    logRepository.salvar(log);

  }

  @AfterThrowing(pointcut = "execution(* br.com.miletix.winecommerce.resource..*Resource.*(..))", throwing = "ex")
  public void log(WinThorException ex){
    // The Log to save is built by the exception itself.
    logRepository.salvar(ex.getLog());
  }

  @AfterThrowing(pointcut = "execution(* br.com.miletix.winecommerce.resource..*Resource.*(..))", throwing = "ex")
  public void pendecia(PendenciaException ex) {
    // A null or empty branch list saves the pendency once, without a branch and without a
    // notification; otherwise each branch gets its own save and notification.
    if (Objects.isNull(ex.getFiliaisEcommerces()) || ex.getFiliaisEcommerces().isEmpty()) {
      pendenciaRepository.salvar(obterCatalogo(ex));
    } else {
      // For each branch the catalogue entry is looked up again before the branch is set.
      ex.getFiliaisEcommerces().forEach(filialEcommerce -> notificarPorFilial(ex, filialEcommerce));
    }
  }

  private void notificarPorFilial(PendenciaException ex, FilialEcommerce filialEcommerce) {
    final PendenciaIntegracao pendecia = obterCatalogo(ex);
    pendecia.setFilialEcommerce(filialEcommerce);
    // Notifies with the saved pendency; an empty Optional from the save throws
    // NoSuchElementException and ends the loop over the branches.
    notificacaoService.notificar(pendenciaRepository.salvar(pendecia).get());
  }

  /**
   * Returns the exception's pendency after setting its catalogue entry, not a catalogue.
   */
  private PendenciaIntegracao obterCatalogo(PendenciaException ex) {
    final PendenciaIntegracao pendecia = ex.getPendecia();
    pendecia.setCatalogoPendencia(obterCatalogoPendencia(pendecia.getCatalogoPendenciaEnum()));
    return pendecia;
  }

  private CatalogoPendencia obterCatalogoPendencia(Catalogo pendenciaEnum) {
    // The lookup uses the enum's catalogue code, so a null enum throws NullPointerException here.
    final Optional<CatalogoPendencia> optCatalogo = catalogoPendeciaRepository.obter(pendenciaEnum.getCodigoCatalogo());
    if (optCatalogo.isPresent()) {
      return optCatalogo.get();
    }
    // With no catalogue entry for the code, the pendency is saved without one.
    return null;
  }

}
