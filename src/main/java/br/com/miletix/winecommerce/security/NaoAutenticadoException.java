/*
 * Unchecked exception thrown by UsuarioSecurity.getLogado when the current login matches no stored
 * user.
 */
package br.com.miletix.winecommerce.security;

public class NaoAutenticadoException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public NaoAutenticadoException(String mensagem) {
		super(mensagem);
	}
}
