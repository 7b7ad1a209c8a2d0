/*
 * Both conversions go through the JVM's default time zone, so a round trip gives back the same
 * instant only while that zone stays unchanged.
 */
package br.com.miletix.winecommerce.utils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Conversions between the DTOs' dates and the domain's; null stays null.
 */
public final class ConversorUtil {

	/**
	 * Two-digit day, then month, then four-digit year, followed by 24-hour time with seconds.
	 */
	private static final DateTimeFormatter FORMATO = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

	private ConversorUtil() {
	}

	public static LocalDateTime toLocalDateTime(Date data) {
		return data == null ? null : LocalDateTime.ofInstant(data.toInstant(), ZoneId.systemDefault());
	}

	public static Date toDate(LocalDateTime data) {
		return data == null ? null : Date.from(data.atZone(ZoneId.systemDefault()).toInstant());
	}

	public static String toFormat(LocalDateTime data) {
		return data == null ? null : data.format(FORMATO);
	}
}
