/*
 * Converts email server settings between entity and DTO in both directions. Entity to DTO reads
 * the branch id from the linked FilialEcommerce. DTO to entity resolves that id through the
 * repository, failing with WinThorException when no branch matches. It also joins the list of copy
 * addresses into a single semicolon-separated string.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.EmailDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.email.Email;
import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerceRepository;

import java.util.function.Supplier;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EmailTransform implements Transform<Email, EmailDto> {

    @Autowired
    private FilialEcommerceRepository filialEcommerceRepository;

    @Override
    public EmailDto parse(Email obj) {
        EmailDto dto = new EmailDto();
        dto.setId(obj.getId());
        dto.setHost(obj.getHost());
        dto.setNome(obj.getNome());
        dto.setUsuario(obj.getUsuario());
        dto.setSenha(obj.getSenha());
        dto.setPorta(obj.getPorta());
        dto.setUsuario(obj.getUsuario());
        // The entity must have a linked FilialEcommerce, otherwise this dereference throws
        // NullPointerException.
        dto.setIdFilial(obj.getFilialEcommerce().getId());
        dto.setListaEmailsCopia(obj.getListaEmailsCopia());
        dto.setTls(obj.isTls());
        return dto;
    }

    public Email parse(EmailDto dto) {
        Email obj = new Email();
        obj.setId(dto.getId());
        obj.setHost(dto.getHost());
        obj.setNome(dto.getNome());
        obj.setUsuario(dto.getUsuario());
        obj.setSenha(dto.getSenha());
        obj.setPorta(dto.getPorta());
        obj.setUsuario(dto.getUsuario());
        obj.setFilialEcommerce(getFilialEcommerce(dto));
        obj.setEmailsCopia(getEmailsCopia(dto));
        obj.setTls(dto.isTls());
        return obj;
    }

    private FilialEcommerce getFilialEcommerce(EmailDto dto) {
        // The supplier only creates the exception when the lookup comes back empty.
        return filialEcommerceRepository.obter(dto.getIdFilial()).orElseThrow(filialNaoEncontrada());
    }

    private Supplier<WinThorException> filialNaoEncontrada() {
        return () -> new WinThorException("Filial não encontrada");
    }

    /**
     * Joins with ';': ["a@x", "b@y"] becomes "a@x;b@y", and an empty list gives "". A null list
     * gives null.
     */
    private String getEmailsCopia(EmailDto obj) {
        return StringUtils.join(obj.getListaEmailsCopia(), ';');
    }
}
