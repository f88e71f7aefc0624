/*
 * Holds one travel stop with its name, address and travel time, its processed and current flags,
 * and its Float coordinates.
 */
package app.travel.model.travel

import java.util.Date

data class Location(
    val id: String,
    val name: String,
    val address: String,
    val travelTime: Date,
    val isProcessed: Boolean,
    val isCurrent: Boolean,
    val latitude: Float,
    val longitude: Float
)
