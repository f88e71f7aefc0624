/*
 * Holds one stop for the list: its id, its texts and flags, and drawable and string resource ids
 * that are annotated for lint checks.
 */
package app.travel.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TravelStopLocation(
    val id: String,
    val name: String,
    val address: String,
    @DrawableRes val locationResource: Int,
    val canShowLocationInformation: Boolean,
    @StringRes val locationStatusMessage: Int,
    val time: String,
    val isConcluded: Boolean,
    @DrawableRes val updateResource: Int,
)
