/*
 * Creates the link between an existing branch and a new e-commerce store. salvar(dto) converts the
 * DTO, loads the branch by its code, and rejects an unknown branch or one already tied to a store
 * with a WinThorException. Only after these checks does the two-argument salvar set the store on
 * the branch, save the store and persist the link. That order matters, since the two-argument
 * salvar calls get() on the Optional without checking it.
 */
package br.com.miletix.winecommerce.resource.filial;

import br.com.miletix.winecommerce.basic.FilialEcommerceDto;
import br.com.miletix.winecommerce.domain.exception.WinThorException;
import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerceRepository;
import br.com.miletix.winecommerce.domain.filial.FilialRepository;
import br.com.miletix.winecommerce.resource.jackson.transform.FilialEcommerceTransform;

import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
class FilialEcommerceApplication {

  @Autowired
  FilialRepository filialRepository;
  @Autowired
  FilialEcommerceRepository filialEcomerceRepository;
  @Autowired
  FilialEcommerceTransform filialEcommerceTransform;

  Optional<FilialEcommerce> salvar(FilialEcommerceDto dto) {
    final FilialEcommerce filialEcommerce = filialEcommerceTransform.parse(dto);
    // The branch is looked up by the code in the DTO, not by anything in the parsed store.
    final Optional<Filial> optFilial = filialRepository.obter(dto.getCodigoFilial());
    validarFiliaIntegrada(optFilial);
    return salvar(filialEcommerce, optFilial);
  }

  void validarFiliaIntegrada(Optional<Filial> optFilial) {
    // A missing branch is rejected.
    validarFiliaIntegrada(optFilial.orElseThrow(() -> new WinThorException("Filial não encontrada")));
  }

  /**
   * A branch whose store is already set is rejected with a message naming its code, company name
   * and store link, so one branch holds at most one store through this path.
   */
  void validarFiliaIntegrada(Filial filial) {
    if (Objects.nonNull(filial.getFilialEcommerce())) {

      final String linkLoja = filial.getFilialEcommerce().getLinkLoja();
      final String codigo = filial.getCodigo();
      final String razaosocial = filial.getRazaosocial();

      final String templateMsg = "A \"filial\" %s - %s, já está integrada uma loja \"%s\". Não será necessário cadastrar outra loja.";
      final String mensagem = String.format(templateMsg, codigo, razaosocial, linkLoja);
      throw new WinThorException(mensagem);
    }
  }

  Optional<FilialEcommerce> salvar(FilialEcommerce filialEcommerce, Optional<Filial> optFilial) {
    // Throws NoSuchElementException if the Optional is empty, so it relies on the earlier
    // validation.
    optFilial.get().setFilialEcommerce(filialEcommerce);
    final Optional<FilialEcommerce> optFilialEcommerce = filialEcomerceRepository.salvar(filialEcommerce);
    // Persists the branch-to-store link; the method returns the store's save result, not this
    // call's.
    filialRepository.vincularFilialEcommerce(optFilial);
    return optFilialEcommerce;
  }
}
