package app.core.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val LOCALE = Locale("pt", "BR")

object DateFormatter {

	/**
	 * SimpleDateFormat is not thread-safe, so each call builds a new one.
	 */
	fun formatDate(date: Date, pattern : String) : String {
		return SimpleDateFormat(pattern, LOCALE).format(date)
	}

	fun formatMillis(millis : Long, pattern : String = "yyyy-MM-dd-HH-mm-ss-SSS") : String {
		return SimpleDateFormat(pattern, LOCALE).format(millis)
	}

	/**
	 * Literal 'Z' with no UTC time zone set, so output uses the default zone.
	 */
	fun formatIsoMillis(millis: Long) : String {
		return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", LOCALE).format(Date(millis))
	}

	/**
	 * Throws ParseException when the string does not match the pattern.
	 */
	fun parseIsoDate(date: String) : Date {
		return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", LOCALE).parse(date)
	}
}
