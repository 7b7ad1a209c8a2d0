/*
 * Exposes the integration log over HTTP at /log. It lists all entries or a filtered set through
 * LogService, and it deletes every entry through LogRepository.
 */
package br.com.miletix.winecommerce.resource.log;

import br.com.miletix.winecommerce.basic.LogFiltroDto;
import br.com.miletix.winecommerce.domain.log.Log;
import br.com.miletix.winecommerce.domain.log.LogRepository;
import br.com.miletix.winecommerce.domain.log.LogService;
import br.com.miletix.winecommerce.resource.exception.ExceptionHandlerResource;
import br.com.miletix.winecommerce.resource.jackson.transform.ConsultaLogTransform;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/log")
class LogResource extends ExceptionHandlerResource {

	@Autowired
	LogRepository logRepository;

	@Autowired
	LogService logService;

	@PostMapping
	List<Log> filtrar(@RequestBody LogFiltroDto filtrodto) {
		return logService.listar(ConsultaLogTransform.transform(filtrodto));
	}

	@DeleteMapping
	void excluirTodos() {
		logRepository.excluirTodos();
	}

	@GetMapping
	List<Log> listar() {
		// Passes a null filter, so the listing rule for "no filter" is left to LogService.listar.
		return logService.listar(null);
	}
}
