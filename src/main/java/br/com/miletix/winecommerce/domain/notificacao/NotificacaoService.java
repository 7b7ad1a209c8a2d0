/*
 * Sends pendência notices and test messages over SMTP. notificar builds one text from the
 * pendência and its catalog entry, then sends it through each stored e-mail setting whose store id
 * matches the pendência's store. validarEmail sends a fixed test text. Both go through enviar,
 * which builds a sender from one setting per message and turns any MailException into a
 * WinThorException.
 */
package br.com.miletix.winecommerce.domain.notificacao;

import br.com.miletix.winecommerce.domain.email.Email;
import br.com.miletix.winecommerce.domain.email.EmailRepository;
import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.log.LogRepository;
import br.com.miletix.winecommerce.domain.pendencia.CatalogoSolucao;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaIntegracao;

import java.util.Objects;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.MailException;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.stereotype.Service;

/**
 * Sends e-mail through the SMTP settings stored for each store.
 */
@Service
public class NotificacaoService {

	@Autowired
	private EmailRepository emailRepository;
	@Autowired
	private LogRepository logRepository;

	/**
	 * Sends a test message; settings that cannot deliver it answer a WinThorException.
	 */
	public void validarEmail(Email email) {
		enviar(email, "Teste de e-mail", "As configurações de e-mail estão corretas.");
	}

	/**
	 * Sends the pendência to the e-mail settings of its store. A failed delivery is logged.
	 */
	public void notificar(PendenciaIntegracao pendencia) {
		// Without a catalog entry the text is just the description; with one it is the catalog
		// description, its detail, the pendência's own description, and the catalog's solutions,
		// one per line.
		String texto = pendencia.getCatalogoPendencia() == null ? pendencia.getDescricao()
				: pendencia.getCatalogoPendencia().getDescricao() + "\n\n" + pendencia.getCatalogoPendencia().getDetalhamento()
				+ "\n\nDetalhe: " + pendencia.getDescricao() + "\n\nSoluções:\n"
				+ pendencia.getCatalogoPendencia().getCatalogoSolucoes().stream().map(CatalogoSolucao::getDescricao).collect(Collectors.joining("\n"));
		// Every setting is loaded and filtered in memory, so one pendência can go out through
		// several settings.
		emailRepository.listar().stream()
				.filter(email -> Objects.equals(email.getFilialEcommerce().getId(), pendencia.getFilialEcommerce().getId()))
				.forEach(email -> {
					// Failures are caught per setting and their log saved, so one failing setting
					// does not stop the others.
					try {
						enviar(email, "Pendência de integração: " + pendencia.getDescricao(), texto);
					} catch (WinThorException e) {
						logRepository.salvar(e.getLog());
					}
				});
	}

	private void enviar(Email email, String assunto, String texto) {
		// A new sender for each message, so no connection settings carry over between stores.
		JavaMailSenderImpl sender = new JavaMailSenderImpl();
		sender.setHost(email.getHost());
		sender.setPort(email.getPorta());
		sender.setUsername(email.getUsuario());
		sender.setPassword(email.getSenha());
		Properties propriedades = sender.getJavaMailProperties();
		// SMTP authentication is on only when a password is set.
		propriedades.put("mail.smtp.auth", String.valueOf(StringUtils.isNotEmpty(email.getSenha())));
		propriedades.put("mail.smtp.starttls.enable", String.valueOf(email.isTls()));
		// Ten-second connect and read timeouts, in milliseconds, so an unreachable server fails
		// instead of hanging.
		propriedades.put("mail.smtp.connectiontimeout", "10000");
		propriedades.put("mail.smtp.timeout", "10000");

		SimpleMailMessage mensagem = new SimpleMailMessage();
		// The sender is the user address, shown as "Nome <usuario>" when a display name is set.
		mensagem.setFrom(StringUtils.isEmpty(email.getNome()) ? email.getUsuario() : email.getNome() + " <" + email.getUsuario() + ">");
		// The message goes to the account's own address, with the copy list as Cc.
		mensagem.setTo(email.getUsuario());
		mensagem.setCc(email.getListaEmailsCopia().toArray(new String[0]));
		mensagem.setSubject(assunto);
		mensagem.setText(texto);
		try {
			sender.send(mensagem);
		} catch (MailException e) {
			throw new WinThorException("Não foi possível enviar o e-mail: " + e.getMessage());
		}
	}
}
