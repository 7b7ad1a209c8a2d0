package br.com.miletix.winecommerce.domain.pedido;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PedidoRastreioService {

	@Autowired
	private PedidoRastreioRepository pedidoRastreioRepository;

	public List<PedidoRastreio> listar() {
		return pedidoRastreioRepository.listar();
	}

	public void alterar(PedidoRastreio pedidoRastreio) {
		pedidoRastreioRepository.salvar(pedidoRastreio);
	}

	/**
	 * Each key that names a tracking field, such as "codigoRastreio" or "filial.codigo", must
	 * equal its value; other keys are ignored.
	 */
	public List<PedidoRastreio> filtrar(Map<String, Object> filtros) {
		return listar().stream().filter(rastreio -> {
			BeanWrapperImpl campos = new BeanWrapperImpl(rastreio);
			return filtros.entrySet().stream().filter(filtro -> campos.isReadableProperty(filtro.getKey()))
					.allMatch(filtro -> String.valueOf(campos.getPropertyValue(filtro.getKey())).equalsIgnoreCase(String.valueOf(filtro.getValue())));
		}).collect(Collectors.toList());
	}
}
