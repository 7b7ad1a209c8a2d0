/*
 * Spring MVC setup for the REST layer: it scans this package for controllers and sends JSON
 * through a single Jackson converter built on the shared WinthorMapper bean. It also provides
 * UTF-8 message bundles.
 */
package br.com.miletix.winecommerce.resource;

import br.com.miletix.winecommerce.resource.jackson.WinthorMapper;

import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@EnableWebMvc
@Configuration
@ComponentScan("br.com.miletix.winecommerce.resource")
public abstract class ContextRestConfig extends WebMvcConfigurerAdapter {

    @Override
    public void configureMessageConverters(List<HttpMessageConverter<?>> converters) {
        // This call leaves the list non-empty, so Spring MVC skips registering its default
        // converters and only this Jackson converter handles request and response bodies.
        converters.add(getMappingJackson2());
        super.configureMessageConverters(converters);
    }

    private MappingJackson2HttpMessageConverter getMappingJackson2() {
        // Inside a @Configuration class, this call to a @Bean method goes through the container
        // and returns the singleton WinthorMapper rather than a new instance.
        return new MappingJackson2HttpMessageConverter(getWinthorMapper());
    }

    @Bean
    public WinthorMapper getWinthorMapper() {
        return new WinthorMapper();
    }

    @Bean
    public ReloadableResourceBundleMessageSource messageSource(ApplicationContext ac) {
        ReloadableResourceBundleMessageSource ms = new ReloadableResourceBundleMessageSource();
        ms.setDefaultEncoding("UTF-8");
        // Resolves messages.properties on the classpath plus its locale variants.
        ms.setBasename("classpath:messages");
        return ms;
    }
}
