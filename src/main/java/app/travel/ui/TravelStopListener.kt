/*
 * Single-method callback for a selected stop; as a fun interface it accepts a lambda.
 */
package app.travel.ui

fun interface TravelStopListener {
    fun onStopSelected()
}
