/*
 * Builds a Jackson ObjectMapper that writes dates as text rather than timestamps, leaves out null
 * fields and null map values, and understands Java 8 time and Optional types. Subclasses fill
 * addModules with per-type serializers, and each serializer hands the value to a Transform and
 * writes the object that Transform returns. Spring calls afterPropertiesSet after injecting the
 * context, so the serializers are collected and the module registered only then, never in the
 * constructor.
 */
package br.com.miletix.winecommerce.resource.jackson;

import br.com.miletix.winecommerce.basic.Transform;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

abstract class AbstractObjectMapper extends ObjectMapper implements InitializingBean {

	private static final long serialVersionUID = 1L;

	@Autowired
	private ApplicationContext context;

	/**
	 * Holds the serializers added by addSerializer until afterPropertiesSet registers it with the
	 * mapper.
	 */
	private SimpleModule module = new SimpleModule("WinThor Jackson Conversion Module");

	public AbstractObjectMapper() {
		// Não escreve datas como timestamp
		configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
		// Não escreve valores nulos de mapas
		configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
		// Não serializar campos nulos
		setSerializationInclusion(JsonInclude.Include.NON_NULL);
		// Registra módulos do Java 8
		registerModule(new JavaTimeModule());
		registerModule(new Jdk8Module());
	}
	
	protected <T> void addSerializer(Class<T> clazz, Transform<T, ?> transform) {
		module.addSerializer(clazz, new DtoEncoderSerializer<>(transform));
	}
	
	/**
	 * Looks the Transform up as a Spring bean, so it needs the injected context and works only
	 * from addModules; getBean throws when no bean, or more than one, matches the class.
	 */
	protected <T, I extends Transform<T, ?>> void addSerializer(Class<T> clazz, Class<I> transformClass) {
		Transform<T, ?> transform = context.getBean(transformClass);
		module.addSerializer(clazz, new DtoEncoderSerializer<>(transform));
	}

	/**
	 * Inner (non-static) class: writeObject serializes the converted object through the
	 * generator's codec, so the DTO is written with this mapper's settings.
	 */
	private class DtoEncoderSerializer<T> extends JsonSerializer<T> {

		private final Transform<T, ?> encoder;

		public DtoEncoderSerializer(Transform<T, ?> encoder) {
			this.encoder = encoder;
		}

		@Override
		public void serialize(T value, JsonGenerator jgen, SerializerProvider prov) throws IOException {
			jgen.writeObject(encoder.parse(value));
		}
	}

	/**
	 * Final, so a subclass cannot skip registration; addModules runs first so the module already
	 * holds every serializer when it is registered.
	 */
	@Override
	public final void afterPropertiesSet() throws Exception {
		addModules();
		registerModule(module);
	}

	/**
	 * Default does nothing, leaving only the constructor settings.
	 */
	protected void addModules() {}
}
