/*
 * REST endpoints under /configuracao. Updates parse each ConfiguracaoDto through
 * ConfiguracaoTransform and call the repository's alterar. Plain listing reads the repository,
 * while the per-filial filter and the key/value item list are delegated to
 * ConfiguracaoApplication.
 */
package br.com.miletix.winecommerce.resource.configuracao;

import br.com.miletix.winecommerce.basic.ConfiguracaoDto;
import br.com.miletix.winecommerce.basic.ItemDto;
import br.com.miletix.winecommerce.domain.configuracao.Configuracao;
import br.com.miletix.winecommerce.domain.configuracao.ConfiguracaoRepository;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.ConfiguracaoTransform;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/configuracao")

class ConfiguracaoResource extends ExceptionHandlerResource {

    @Autowired
    ConfiguracaoTransform configuracaoTransform;

    @Autowired
    ConfiguracaoRepository configuracaoRepository;

    @Autowired
    ConfiguracaoApplication configuracaoApplication;

    @PutMapping
    Optional<Configuracao> alterar(@RequestBody ConfiguracaoDto dto) {
        return configuracaoRepository.alterar(configuracaoTransform.parse(dto));
    }

    @PostMapping
    void salvar(@RequestBody List<ConfiguracaoDto> dtos) {
        // Despite the POST mapping, this only updates. Each DTO is parsed and sent to alterar one
        // at a time, in list order, and the returned Optionals are dropped, so the response has no
        // body. An empty list does nothing.
        dtos.forEach(dto -> {
            configuracaoRepository.alterar(configuracaoTransform.parse(dto));
        });
    }

    @GetMapping("/filtrar")
    List<Configuracao> filtrar(@RequestParam(value = "idFilial", required = true) Integer id) {
        return configuracaoApplication.obterPorFilial(id);
    }


    @GetMapping
    List<Configuracao> listar() {
        return configuracaoRepository.listar();
    }

    @GetMapping("/itens")
    List<ItemDto> itensConfiguracao() {
        return configuracaoApplication.itensConfiguracao();
    }
}
