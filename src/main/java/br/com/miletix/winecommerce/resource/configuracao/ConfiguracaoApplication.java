/*
 * Helper for ConfiguracaoResource that combines the filial and configuration repositories. It
 * resolves a filial by id to fetch that filial's configurations, and it turns all configurations
 * into key/value ItemDto pairs ordered by id.
 */
package br.com.miletix.winecommerce.resource.configuracao;

import br.com.miletix.winecommerce.basic.ItemDto;
import br.com.miletix.winecommerce.domain.configuracao.Configuracao;
import br.com.miletix.winecommerce.domain.configuracao.ConfiguracaoRepository;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerceRepository;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
class ConfiguracaoApplication {

    @Autowired
    FilialEcommerceRepository filialEcommerceRepository;

    @Autowired
    ConfiguracaoRepository configuracaoRepository;

    List<Configuracao> obterPorFilial(Integer id) {
        // Optional.get() throws NoSuchElementException when no filial has this id, so an unknown
        // idFilial ends the request with that exception instead of returning an empty list.
        FilialEcommerce filialEcommerce = filialEcommerceRepository.obter(id).get();
        return configuracaoRepository.obterPorFilial(filialEcommerce);
    }

    List<ItemDto> itensConfiguracao() {
        // Sorts by ascending id, so ids 3, 1, 2 come out as 1, 2, 3; a null id would throw here.
        Comparator<Configuracao> sort = (c1, c2) -> c1.getId().compareTo(c2.getId());
        return configuracaoRepository.listar()
                .stream()
                .sorted(sort)
                .map(this::map)
                .collect(Collectors.toList());
    }

    ItemDto map(Configuracao configuracao) {
        ItemDto dto = new ItemDto();
        // The key is the constant name of tipo and the value is descricao.
        dto.setChave(configuracao.getTipo().name());
        dto.setValor(configuracao.getDescricao());

        return dto;
    }
}
