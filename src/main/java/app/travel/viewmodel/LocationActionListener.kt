/*
 * Callbacks that take a location id; TravelViewModel ignores ids missing from its loaded list.
 */
package app.travel.viewmodel

interface LocationActionListener {
    fun onLocationToggle(locationId: String)
    fun onLocationSelect(locationId: String)

}
