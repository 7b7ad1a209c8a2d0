/*
 * Scans the security package so that its component classes, such as UsuarioSecurity and the
 * handlers, become Spring beans.
 */
package br.com.miletix.winecommerce.security;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan("br.com.miletix.winecommerce.security")
public abstract class ContextSecurityConfig {

}
