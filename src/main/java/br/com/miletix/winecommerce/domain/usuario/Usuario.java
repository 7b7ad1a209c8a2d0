/*
 * User keyed by login, with a check of a supplied password against the stored one.
 */
package br.com.miletix.winecommerce.domain.usuario;

import br.com.miletix.winecommerce.domain.exception.WinThorException;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Getter;
import lombok.Setter;

/**
 * User of the ERP, read from its own table.
 */
@Entity
@Getter
@Setter
public class Usuario {

	@Id
	private String login;
	private String nome;
	/**
	 * Jackson leaves this field out of JSON, both when writing and when reading.
	 */
	@JsonIgnore
	private String senha;
	@Enumerated(EnumType.STRING)
	private Perfil perfil;

	public void validarSenha(String senha) {
		// Objects.equals treats two nulls as a match and a null on one side only as a mismatch. A
		// mismatch throws instead of returning a value.
		if (!Objects.equals(this.senha, senha)) {
			throw new WinThorException("Usuário e/ou senha inválidos");
		}
	}
}
