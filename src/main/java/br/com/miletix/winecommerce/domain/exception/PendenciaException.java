package br.com.miletix.winecommerce.domain.exception;

import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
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
}
