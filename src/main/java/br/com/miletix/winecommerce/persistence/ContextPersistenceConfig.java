/*
 * Builds the JPA stack in dependency order. First comes a DataSource from the jdbc.* properties,
 * then a Hibernate entity manager factory that scans the domain package for entities. A
 * transaction manager wraps that factory, and last a populator runs catalogo.sql against the same
 * DataSource. The repositories found by the component scan get their EntityManager from this
 * factory, and their @Transactional methods run under this transaction manager.
 */
package br.com.miletix.winecommerce.persistence;

import java.util.Properties;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * The database, JPA and transactions. Settings come from winecommerce.properties; a system
 * property of the same name (-Dname=value) wins.
 */
@Configuration
@EnableTransactionManagement
@ComponentScan("br.com.miletix.winecommerce.persistence")
@PropertySource("classpath:winecommerce.properties")
public class ContextPersistenceConfig {

	@Bean
	public DataSource dataSource(Environment env) {
		// DriverManagerDataSource opens a new JDBC connection for each request and does no
		// pooling.
		DriverManagerDataSource dataSource = new DriverManagerDataSource(env.getProperty("jdbc.url"),
				env.getProperty("jdbc.username"), env.getProperty("jdbc.password"));
		dataSource.setDriverClassName(env.getProperty("jdbc.driver"));
		return dataSource;
	}

	@Bean
	public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource, Environment env) {
		LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
		factory.setDataSource(dataSource);
		// Only classes under this package become entities, so a new @Entity must live there to be
		// mapped.
		factory.setPackagesToScan("br.com.miletix.winecommerce.domain");
		factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
		Properties properties = new Properties();
		// Properties rejects null values with a NullPointerException, so both Hibernate keys must
		// be set in the properties file or as system properties.
		properties.put("hibernate.hbm2ddl.auto", env.getProperty("hibernate.hbm2ddl.auto"));
		properties.put("hibernate.show_sql", env.getProperty("hibernate.show_sql"));
		factory.setJpaProperties(properties);
		return factory;
	}

	@Bean
	public JpaTransactionManager transactionManager(EntityManagerFactory entityManagerFactory) {
		return new JpaTransactionManager(entityManagerFactory);
	}

	/**
	 * The app's own catalogue rows, once Hibernate has made its tables.
	 */
	@Bean
	@DependsOn("entityManagerFactory")
	public DataSourceInitializer catalogo(DataSource dataSource) {
		DataSourceInitializer initializer = new DataSourceInitializer();
		initializer.setDataSource(dataSource);
		// The script runs when the initializer starts. @DependsOn makes that happen after the
		// factory. By default a failing statement aborts context startup.
		initializer.setDatabasePopulator(new ResourceDatabasePopulator(new ClassPathResource("catalogo.sql")));
		return initializer;
	}
}
