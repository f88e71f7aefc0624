/*
 * Fills the row layout that the adapter uses for the last position of the list with one stop and
 * the shared action listener. The binding and the listener are fixed for the holder's life, and
 * only the stop changes on each rebind.
 */
package app.travel.adapter

import androidx.recyclerview.widget.RecyclerView
import app.travel.databinding.ViewHolderFinalTravelBinding
import app.travel.model.TravelStopLocation
import app.travel.viewmodel.LocationActionListener

class FinalTravelViewHolder(
    private val binding: ViewHolderFinalTravelBinding,
    private val listener: LocationActionListener,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(travelStopLocation: TravelStopLocation) {
        binding.apply {
            // The stop and listener are set on the binding, and the layout's own expressions read
            // from them.
            setTravelItem(travelStopLocation)
            setTravelItemListener(listener)
        }
    }
}
