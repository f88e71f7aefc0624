/*
 * Holds the binding for one event row; bind sets the tap listener and the event each time a
 * position is shown.
 */
package event.list.ui

import androidx.recyclerview.widget.RecyclerView
import app.event.EventView
import app.ui.binding.EventItemBindingBase

class EventViewHolder(private val binding: EventItemBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(event: EventView, eventListListener: EventListListener) {
        binding.setEventUpdate(eventListListener)
        binding.setEventItem(event)
    }

}
