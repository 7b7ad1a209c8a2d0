/*
 * REST endpoints under /email that convert EmailDto bodies with EmailTransform. The parsed email
 * is then stored, updated or listed through EmailRepository, or handed to NotificacaoService for
 * validation.
 */
package br.com.miletix.winecommerce.resource.email;

import br.com.miletix.winecommerce.basic.EmailDto;
import br.com.miletix.winecommerce.domain.email.Email;
import br.com.miletix.winecommerce.domain.email.EmailRepository;
import br.com.miletix.winecommerce.domain.notificacao.NotificacaoService;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.EmailTransform;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/email")
class EmailResource extends ExceptionHandlerResource {

    @Autowired
    EmailRepository emailRepository;

    @Autowired
    NotificacaoService notificacaoService;

    @Autowired
    EmailTransform transform;

    @PostMapping
    Optional<Email> salvar(@RequestBody EmailDto dto) {
        // POST /email and PUT /email differ only in which repository method receives the parsed
        // entity.
        return emailRepository.salvar(transform.parse(dto));
    }

    @PutMapping
    Optional<Email> alterar(@RequestBody EmailDto dto) {
        return emailRepository.alterar(transform.parse(dto));
    }

    @GetMapping
    List<Email> listar() {
        return emailRepository.listar();
    }

    @PostMapping("/validar")
    void validar(@RequestBody EmailDto dto) {
        // POST /email/validar stores nothing here. It only passes the parsed email to validarEmail
        // and returns an empty body, so a validation outcome can reach the client only as an
        // exception raised by that service.
        notificacaoService.validarEmail(transform.parse(dto));
    }
}
