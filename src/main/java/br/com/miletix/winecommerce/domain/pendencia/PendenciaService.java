/*
 * Service for reading pendências; listar passes the query unchanged to the PendenciaRepository.
 */
package br.com.miletix.winecommerce.domain.pendencia;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PendenciaService {

	@Autowired
	private PendenciaRepository pendenciaRepository;

	public List<PendenciaIntegracao> listar(ConsultaPendencia consulta) {
		return pendenciaRepository.listar(consulta);
	}
}
