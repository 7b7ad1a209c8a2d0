package br.com.miletix.winecommerce.domain.pedido;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PedidoRastreioService {

	/**
	 * The names of the tracking listing, each with the tracking property it shows.
	 */
	private static final Map<String, String> CAMPOS = Map.of("id", "id", "codigoFilial", "filial.codigo", "nomeFilial", "filial.razaosocial",
			"envioCompleto", "envioCompleto", "numeroPedidoEcommerce", "numeroPedidoeEcommerce", "numeroPedidoErp", "numeroPedidoErp",
			"valor", "valor", "url", "urlRastreio", "codigoRastreio", "codigoRastreio");

	@Autowired
	private PedidoRastreioRepository pedidoRastreioRepository;

	public List<PedidoRastreio> listar() {
		return pedidoRastreioRepository.listar();
	}

	public void alterar(PedidoRastreio pedidoRastreio) {
		pedidoRastreioRepository.salvar(pedidoRastreio);
	}

	/**
	 * Each key that names a field of the tracking listing, such as "codigoRastreio" or
	 * "codigoFilial", must equal its value; other keys are ignored.
	 */
	public List<PedidoRastreio> filtrar(Map<String, Object> filtros) {
		return listar().stream().filter(rastreio -> {
			BeanWrapperImpl campos = new BeanWrapperImpl(rastreio);
			return filtros.entrySet().stream().filter(filtro -> CAMPOS.containsKey(filtro.getKey()))
					.allMatch(filtro -> String.valueOf(campos.getPropertyValue(CAMPOS.get(filtro.getKey()))).equalsIgnoreCase(String.valueOf(filtro.getValue())));
		}).collect(Collectors.toList());
	}
}
