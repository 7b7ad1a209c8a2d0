package br.com.miletix.winecommerce.domain.exception;

import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.log.Log;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaIntegracao;

import java.util.List;

import lombok.Getter;

/**
 * An integration that cannot go on until someone solves the pendência it carries.
 */
@Getter
public class PendenciaException extends WinThorException {

	private static final long serialVersionUID = 1L;

	private final PendenciaIntegracao pendecia;
	private final List<FilialEcommerce> filiaisEcommerces;

	public PendenciaException(PendenciaIntegracao pendecia, List<FilialEcommerce> filiaisEcommerces) {
		super(pendecia.getDescricao());
		this.pendecia = pendecia;
		this.filiaisEcommerces = filiaisEcommerces;
	}

	/**
	 * The log carries the pendência's integration type, ERP branch, ERP code and store order
	 * number, which the log filter reads.
	 */
	@Override
	public Log getLog() {
		Log log = super.getLog();
		log.setTipoIntegracao(pendecia.getTipoIntegracao());
		log.setFilialWinthor(pendecia.getFilialWinthor());
		log.setCodigoWinthor(pendecia.getCodigoErp());
		log.setCodigoCiashop(pendecia.getCodigoPedWeb());
		return log;
	}
}
