/*
 * Base class for REST controllers that turns three exception types into HTTP 500 responses whose
 * body is a string map. Each controller that extends it inherits these @ExceptionHandler methods,
 * so exceptions thrown by its endpoints reach them. Only the NullPointerException handler writes a
 * log entry through the injected repository, and it shows the client a generic message instead of
 * the exception text.
 */
package br.com.miletix.winecommerce.resource.exception;

import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.log.Log;
import br.com.miletix.winecommerce.domain.log.LogRepository;
import br.com.miletix.winecommerce.domain.log.TipoLog;

import java.util.Collections;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;

public abstract class ExceptionHandlerResource {

  @Autowired
  private LogRepository logRepository;

  @ResponseStatus(code = HttpStatus.INTERNAL_SERVER_ERROR)
  @ExceptionHandler(IllegalArgumentException.class)
  public Map<String,String> exception(IllegalArgumentException ex){
    // One-entry map keyed "erro" holding the exception's own message; a null message becomes a
    // null value.
    return Collections.singletonMap("erro", ex.getMessage());
  }

  @ResponseStatus(code = HttpStatus.INTERNAL_SERVER_ERROR)
  @ExceptionHandler(NullPointerException.class)
  public Map<String,String> exception(NullPointerException ex){

    // Takes the top stack frame, where the exception arose, and so needs a stack trace with at
    // least one frame.
    StackTraceElement stackTraceElement = ex.getStackTrace()[0];
    String className = stackTraceElement.getClassName();
    String methodName = stackTraceElement.getMethodName();
    int line = stackTraceElement.getLineNumber();

    Log log = new Log();
    log.setMensagem("Erro ocorrido em tempo de execução. Entre em contato com o suporte da Acme Softwares. Detalhes na tela de monitoramento de log.");
    log.setDetalhe("O erro correu na classe "+className+"."+methodName+"(), na lina "+line+". Código do ERRO: 99");
    log.setTipoLog(TipoLog.ERRO);

    // Saves the entry before answering, so the class, method and line reach the log while the
    // client sees only the generic message.
    logRepository.salvar(log);

    return Collections.singletonMap("erro", log.getMensagem());
  }

  @ResponseStatus(code = HttpStatus.INTERNAL_SERVER_ERROR)
  @ExceptionHandler(WinThorException.class)
  public Map<String,String> exception(WinThorException ex){
    // The exception supplies its complete response map, which is returned as is.
    return ex.getErrorMap();
  }

}
