/*
 * Maps each user profile to the Spring Security role names it grants and turns those names into
 * authorities. An admin holds both roles, so anything allowed to ROLE_COMUM is also allowed to
 * admins.
 */
package br.com.miletix.winecommerce.security;

import br.com.miletix.winecommerce.domain.usuario.Perfil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

public class Roles {

	public static final String ADMIN = "ROLE_ADMIN";
	public static final String COMUM = "ROLE_COMUM";
	private static final Map<Perfil, List<String>> ROLES;

	static {
		ROLES = new HashMap<>();
		add(Perfil.ADMIN, ADMIN, COMUM);
		add(Perfil.COMUM, COMUM);
	}

	private static void add(Perfil perfil, String... roles) {
		ROLES.put(perfil, Arrays.asList(roles));
	}

	/**
	 * Example: Perfil.ADMIN yields ROLE_ADMIN then ROLE_COMUM, each wrapped as a
	 * SimpleGrantedAuthority.
	 */
	public static List<GrantedAuthority> authorities(Perfil perfil){
		return ROLES.get(perfil).stream().map(SimpleGrantedAuthority::new).collect(Collectors.toList());
	}
}
