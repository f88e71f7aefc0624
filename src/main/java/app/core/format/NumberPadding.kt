package app.core.format

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds half up to the given number of decimal places.
 */
fun Double.pad(decimalPlaces: Int): Double =
	BigDecimal(this).setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()

/**
 * The float is widened first, so its exact binary value is rounded: 2.675f, stored just below
 * 2.675, pads(2) to 2.67.
 */
fun Float.pad(decimalPlaces: Int): Double = toDouble().pad(decimalPlaces)
