/*
 * Tells the list differ which old and new stops are the same entry, and whether a kept entry needs
 * redrawing.
 */
package app.travel.adapter

import androidx.recyclerview.widget.DiffUtil
import app.travel.model.TravelStopLocation

class TravelStopDiffCallback : DiffUtil.ItemCallback<TravelStopLocation>() {

    /**
     * Only the name, the show-information flag and the location drawable are compared, so a change
     * in any other field alone leaves the row as it is.
     */
    override fun areContentsTheSame(
        oldItem: TravelStopLocation,
        newItem: TravelStopLocation
    ): Boolean =
        oldItem.name == newItem.name
                && oldItem.canShowLocationInformation ==  newItem.canShowLocationInformation
                && oldItem.locationResource == newItem.locationResource


    /**
     * Identity is the id alone, even if every other field changed.
     */
    override fun areItemsTheSame(
        oldItem: TravelStopLocation,
        newItem: TravelStopLocation
    ): Boolean =
        oldItem.id == newItem.id

}
