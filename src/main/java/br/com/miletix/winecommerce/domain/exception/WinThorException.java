/*
 * An unchecked integration error whose message feeds both the REST error body, as a single "erro"
 * entry, and an ERRO-level Log.
 */
package br.com.miletix.winecommerce.domain.exception;

import br.com.miletix.winecommerce.domain.log.Log;
import br.com.miletix.winecommerce.domain.log.TipoLog;

import java.util.Collections;
import java.util.Map;

public class WinThorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WinThorException(String mensagem) {
		super(mensagem);
	}

	public Map<String, String> getErrorMap() {
		return Collections.singletonMap("erro", getMessage());
	}

	/**
	 * Builds a new Log on each call and does not save it; subclasses add their own fields on top
	 * of it.
	 */
	public Log getLog() {
		Log log = new Log();
		log.setMensagem(getMessage());
		log.setTipoLog(TipoLog.ERRO);
		return log;
	}
}
