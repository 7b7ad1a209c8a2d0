package br.com.miletix.winecommerce;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * The domain services; class proxies, since the aspects and transactions advise classes that are
 * injected by their own type.
 */
@Configuration
@ComponentScan("br.com.miletix.winecommerce.domain")
@EnableAspectJAutoProxy(proxyTargetClass = true)
@EnableTransactionManagement(proxyTargetClass = true)
public class ContextDomainConfig {

	/**
	 * Runs the stored schedules (AgendamentoService).
	 */
	@Bean
	public ThreadPoolTaskScheduler taskScheduler() {
		return new ThreadPoolTaskScheduler();
	}
}
