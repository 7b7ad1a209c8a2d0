/*
 * Converts one object into another; the implementations shown map domain entities to DTOs.
 */
package br.com.miletix.winecommerce.basic;

public interface Transform<T, R> {

	R parse(T obj);
}
