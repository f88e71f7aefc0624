package event.list.ui

import androidx.recyclerview.widget.RecyclerView
import app.event.EventView
import app.ui.binding.ViewHolderEventBinding

class EventViewHolder(private val binding: ViewHolderEventBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set before the item, so the item's bindings already have a click target when
     * they evaluate.
     */
    fun bind(event: EventView, eventListListener: EventListListener) {
        binding.eventUpdate = eventListListener
        binding.eventItem = event
    }

}
