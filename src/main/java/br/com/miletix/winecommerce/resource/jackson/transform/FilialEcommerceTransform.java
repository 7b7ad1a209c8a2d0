/*
 * Converts e-commerce branch settings between entity and DTO. Entity to DTO copies id, store link,
 * token and active flag. It then asks FilialRepository for the branch linked to this entity and
 * fills code and description from it, leaving both unset when none is found. DTO to entity copies
 * only those four fields and does not rebuild the branch link.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.FilialEcommerceDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialRepository;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FilialEcommerceTransform implements Transform<FilialEcommerce, FilialEcommerceDto> {

    private FilialRepository filialRepository;

    /**
     * Instances created with this constructor have no repository. On them, only
     * parse(FilialEcommerceDto) works, because the other direction needs the lookup.
     */
    public FilialEcommerceTransform() {
    }

    @Autowired
    public FilialEcommerceTransform(FilialRepository filialRepository) {
        this.filialRepository = filialRepository;
    }

    @Override
    public FilialEcommerceDto parse(FilialEcommerce obj) {
        FilialEcommerceDto dto = new FilialEcommerceDto();
        dto.setId(obj.getId());
        dto.setLinkLoja(obj.getLinkLoja());
        dto.setToken(obj.getToken());
        dto.setAtivo(obj.isAtivo());
        obterFilial(obj, dto);
        return dto;
    }

    /**
     * The description shown for the store comes from the branch's corporate name.
     */
    private void obterFilial(FilialEcommerce obj, FilialEcommerceDto dto) {
        Optional<Filial> optFilial = filialRepository.obterPorFilialEcommerce(obj);
        optFilial.ifPresent(filial -> {
            dto.setCodigoFilial(filial.getCodigo());
            dto.setDescricao(filial.getRazaosocial());
        });
    }

    public FilialEcommerce parse(FilialEcommerceDto dto) {
        FilialEcommerce obj = new FilialEcommerce();
        obj.setId(dto.getId());
        obj.setLinkLoja(dto.getLinkLoja());
        obj.setToken(dto.getToken());
        obj.setAtivo(dto.isAtivo());
        return obj;
    }
}
