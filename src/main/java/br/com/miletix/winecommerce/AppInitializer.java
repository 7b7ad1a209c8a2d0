/*
 * Bootstraps the servlet application without web.xml. Spring builds a root context from the
 * persistence and security configurations, then a child DispatcherServlet context from the API,
 * REST and domain configurations. Controller beans can see root beans, but root beans cannot see
 * controller beans.
 */
package br.com.miletix.winecommerce;

import br.com.miletix.winecommerce.apiciahsop.controller.ContextApiRestConfig;
import br.com.miletix.winecommerce.persistence.ContextPersistenceConfig;
import br.com.miletix.winecommerce.resource.ContextRestConfig;
import br.com.miletix.winecommerce.security.ContextSecurityConfig;

import org.springframework.web.servlet.support.AbstractAnnotationConfigDispatcherServletInitializer;

public class AppInitializer extends AbstractAnnotationConfigDispatcherServletInitializer {

    @Override
    protected Class<?>[] getRootConfigClasses() {
        return new Class[]{
                ContextPersistenceConfig.class,
                ContextSecurityConfig.class
        };
    }

    @Override
    protected Class<?>[] getServletConfigClasses() {
        return new Class[]{
                ContextApiRestConfig.class,
                ContextRestConfig.class,
                ContextDomainConfig.class
        };
    }

    @Override
    protected String[] getServletMappings() {
        // Every controller path is relative to this prefix, so a mapping of /agendamento is served
        // at /api/v1/agendamento.
        return new String[]{"/api/v1/*"};
    }
}
