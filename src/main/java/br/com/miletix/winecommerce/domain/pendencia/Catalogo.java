package br.com.miletix.winecommerce.domain.pendencia;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The kinds of pendência; each code names its CatalogoPendencia row.
 */
@Getter
@AllArgsConstructor
public enum Catalogo {
	PRODUTO_NAO_CADASTRADO(1), COBRANCA_NAO_VINCULADA(2), PLANO_PAGAMENTO_NAO_VINCULADO(3);

	private final Integer codigoCatalogo;
}
