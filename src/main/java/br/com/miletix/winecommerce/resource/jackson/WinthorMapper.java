/*
 * Registers, for each domain entity sent as JSON, the Transform that turns it into its DTO, so the
 * entity's own fields are never written directly. The parent class calls addModules during Spring
 * initialization, after the application context has been injected. Each Transform class given here
 * is looked up as a Spring bean, so each must be a bean that Spring can find, or initialization
 * fails. A class that is not listed here is serialized by Jackson's default bean rules, with the
 * parent's null-skipping and date settings.
 */
package br.com.miletix.winecommerce.resource.jackson;

import br.com.miletix.winecommerce.apiciahsop.controller.rest.cobranca.CobrancaEcommerceTransform;
import br.com.miletix.winecommerce.apiciahsop.controller.rest.planopagamento.PlanoPagamentoEcommerceTransform;
import br.com.miletix.winecommerce.domain.agendamento.Agendamento;
import br.com.miletix.winecommerce.domain.cobranca.Cobranca;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaEcommerce;
import br.com.miletix.winecommerce.domain.cobranca.CobrancaIntegracao;
import br.com.miletix.winecommerce.domain.configuracao.Configuracao;
import br.com.miletix.winecommerce.domain.email.Email;
import br.com.miletix.winecommerce.domain.filial.Filial;
import br.com.miletix.winecommerce.domain.filial.FilialEcommerce;
import br.com.miletix.winecommerce.domain.log.Log;
import br.com.miletix.winecommerce.domain.pedido.PedidoRastreio;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporario;
import br.com.miletix.winecommerce.domain.pedido.PedidoTemporarioRaw;
import br.com.miletix.winecommerce.domain.pendencia.PendenciaIntegracao;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoEcommerce;
import br.com.miletix.winecommerce.domain.planopagamento.PlanoPagamentoIntegracao;
import br.com.miletix.winecommerce.domain.produto.ProdutoEcommerce;
import br.com.miletix.winecommerce.domain.transportadora.Transportadora;
import br.com.miletix.winecommerce.domain.transportadora.TransportadoraEcommerce;
import br.com.miletix.winecommerce.resource.jackson.transform.AgendamentoTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.CobrancaIntegracaoTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.CobrancaTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.ConfiguracaoTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.EmailTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.FilialEcommerceTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.FilialTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.LogTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.PedidoRastreioTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.PedidoTemporarioRawTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.PedidoTemporarioTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.PendenciaTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.PlanoPagamentoIntegracaoTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.ProdutoTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.TransportadoraEcommerceTransform;
import br.com.miletix.winecommerce.resource.jackson.transform.TransportadoraTransform;

public class WinthorMapper extends AbstractObjectMapper {

	private static final long serialVersionUID = 1L;

	/**
	 * Each call pairs one entity class with the bean class of its Transform; the bean is fetched
	 * right away, and the serializer simply wraps that Transform's parse(entity) result.
	 */
	@Override
	protected void addModules() {
		// The ERP-side and e-commerce-side variants of an entity (Filial and FilialEcommerce,
		// Cobranca and CobrancaEcommerce) are separate classes, so each gets its own entry and
		// Transform.
		addSerializer(Filial.class, FilialTransform.class);
		addSerializer(FilialEcommerce.class, FilialEcommerceTransform.class);
		addSerializer(PlanoPagamentoIntegracao.class, PlanoPagamentoIntegracaoTransform.class);
		addSerializer(CobrancaIntegracao.class, CobrancaIntegracaoTransform.class);
		addSerializer(Cobranca.class, CobrancaTransform.class);
		// These two Transforms come from the REST controller packages rather than the local
		// transform package, but they are registered the same way.
		addSerializer(CobrancaEcommerce.class, CobrancaEcommerceTransform.class);
		addSerializer(PlanoPagamentoEcommerce.class, PlanoPagamentoEcommerceTransform.class);
		addSerializer(Agendamento.class, AgendamentoTransform.class);
		// ProdutoEcommerce is paired with ProdutoTransform; the entity and Transform names do not
		// match one to one, so read the class literals, not the names.
		addSerializer(ProdutoEcommerce.class, ProdutoTransform.class);
		addSerializer(Email.class, EmailTransform.class);
		addSerializer(Log.class, LogTransform.class);
		addSerializer(PendenciaIntegracao.class, PendenciaTransform.class);
		addSerializer(Configuracao.class, ConfiguracaoTransform.class);
		addSerializer(Transportadora.class, TransportadoraTransform.class);
		addSerializer(TransportadoraEcommerce.class, TransportadoraEcommerceTransform.class);
		addSerializer(PedidoRastreio.class, PedidoRastreioTransform.class);
		// PedidoTemporario and PedidoTemporarioRaw are distinct types with distinct Transforms;
		// registering one does not cover the other.
		addSerializer(PedidoTemporario.class, PedidoTemporarioTransform.class);
		addSerializer(PedidoTemporarioRaw.class, PedidoTemporarioRawTransform.class);
	}
}
