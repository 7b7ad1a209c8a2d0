/*
 * Registers the RestTemplate bean that LojaRest injects to call the stores' API, and scans the
 * apiciahsop package for the components that use it.
 */
package br.com.miletix.winecommerce.apiciahsop.controller;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

/**
 * The client of the stores' API.
 */
@Configuration
@ComponentScan("br.com.miletix.winecommerce.apiciahsop")
public class ContextApiRestConfig {

	@Bean
	public RestTemplate restTemplate() {
		return new RestTemplate();
	}
}
