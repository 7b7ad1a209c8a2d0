/*
 * Service layer for reading logs; listar passes the query unchanged to the LogRepository.
 */
package br.com.miletix.winecommerce.domain.log;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LogService {

	@Autowired
	private LogRepository logRepository;

	public List<Log> listar(ConsultaLog consulta) {
		return logRepository.listar(consulta);
	}
}
