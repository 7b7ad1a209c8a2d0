/*
 * Converts a branch entity into a DTO holding its code and a display name.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.FilialDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.filial.Filial;

import java.util.Objects;

import org.springframework.stereotype.Component;

@Component
public class FilialTransform implements Transform<Filial, FilialDto> {

    @Override
    public FilialDto parse(Filial obj) {
        FilialDto dto = new FilialDto();
        dto.setCodigo(obj.getCodigo());
        dto.setRazaosocial(validarRazaosocial(obj));
        return dto;
    }

    /**
     * Falls back to the trade name when the corporate name is null or empty. A corporate name of
     * "" with trade name "Loja" gives "Loja". Whitespace-only text counts as present.
     */
    private String validarRazaosocial(Filial obj) {
        return !Objects.isNull(obj.getRazaosocial()) && !obj.getRazaosocial().isEmpty() ? obj.getRazaosocial() : obj.getFantasia();
    }
}
