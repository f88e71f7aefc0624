/*
 * Fills the row layout for stops between the first and the last with one stop and the shared
 * action listener. The adapter also creates this holder for any view type it does not recognise.
 */
package app.travel.adapter

import androidx.recyclerview.widget.RecyclerView
import app.travel.databinding.ViewHolderMiddleTravelBinding
import app.travel.model.TravelStopLocation
import app.travel.viewmodel.LocationActionListener

class MiddleTravelViewHolder(
    private val binding: ViewHolderMiddleTravelBinding,
    private val listener: LocationActionListener,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(travelStopLocation: TravelStopLocation) {
        binding.apply {
            // Only the stop differs between rebinds; the listener set alongside it stays the same
            // object.
            setTravelItem(travelStopLocation)
            setTravelItemListener(listener)
        }
    }
}
