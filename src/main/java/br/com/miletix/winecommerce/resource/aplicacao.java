/*
 * Exposes GET /version, returning the Implementation-Version from the jar manifest, or null when
 * the manifest lacks it.
 */
package br.com.miletix.winecommerce.resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
class aplicacao {

    @GetMapping("/version")
    public String getVersion(){
        return aplicacao.class.getPackage().getImplementationVersion();
    }

}
