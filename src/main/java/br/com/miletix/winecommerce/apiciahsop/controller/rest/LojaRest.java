package br.com.miletix.winecommerce.apiciahsop.controller.rest;

import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Calls a store's API at its linkLoja, sending its token in the "token" header.
 */
@Component
public class LojaRest {

	@Autowired
	private RestTemplate restTemplate;

	/**
	 * GET of caminho under the store's link, with each parameter that is not null; any failure
	 * answers a WinThorException.
	 */
	public <T> T get(FilialEcommerce loja, String caminho, Map<String, Object> parametros, Class<T> tipo) {
		UriComponentsBuilder uri = UriComponentsBuilder.fromHttpUrl(loja.getLinkLoja()).path(caminho);
		parametros.forEach((nome, valor) -> {
			if (valor != null) {
				uri.queryParam(nome, valor);
			}
		});
		HttpHeaders headers = new HttpHeaders();
		headers.set("token", loja.getToken());
		try {
			return restTemplate.exchange(uri.build().toUri(), HttpMethod.GET, new HttpEntity<>(headers), tipo).getBody();
		} catch (RestClientException e) {
			throw new WinThorException("A loja " + loja.getLinkLoja() + " recusou a consulta: " + e.getMessage());
		}
	}
}
