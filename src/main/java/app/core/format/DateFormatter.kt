/*
 * Formats dates and epoch milliseconds with pt-BR SimpleDateFormat instances, and writes and
 * parses ISO-style timestamps in UTC.
 */
package app.core.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val LOCALE = Locale("pt", "BR")
private val UTC = TimeZone.getTimeZone("UTC")

object DateFormatter {

	// A new SimpleDateFormat is made on every call, so no formatter instance is shared between
	// threads.
	fun formatDate(date: Date, pattern : String) : String {
		return SimpleDateFormat(pattern, LOCALE).format(date)
	}

	// No time zone is set here, so the output uses the device's default zone, unlike the two ISO
	// methods.
	fun formatMillis(millis : Long, pattern : String = "yyyy-MM-dd-HH-mm-ss-SSS") : String {
		return SimpleDateFormat(pattern, LOCALE).format(millis)
	}

	/**
	 * The literal 'Z' marks UTC, so the time is written in UTC.
	 */
	fun formatIsoMillis(millis: Long) : String {
		return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", LOCALE).apply { timeZone = UTC }.format(Date(millis))
	}

	// Text that doesn't match the pattern makes parse throw a ParseException.
	fun parseIsoDate(date: String) : Date {
		return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", LOCALE).apply { timeZone = UTC }.parse(date)
	}
}
