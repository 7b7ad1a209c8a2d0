/*
 * Carries a configuration with its per-store values; the list starts empty, not null.
 */
package br.com.miletix.winecommerce.basic;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConfiguracaoDto {
	private Integer id;
	private String descricao;
	private TipoConfiguracaoDto tipo;
	private List<FilialConfiguracaoDto> filialConfiguracaoDtos = new ArrayList<>();
}
