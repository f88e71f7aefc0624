package event.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.event.EventView
import app.ui.binding.EventItemBindingBase

class EventListAdapter(
    private val eventListListener: EventListListener
) : ListAdapter<EventView, EventViewHolder>(EventDiffCallback()) {

    /**
     * Binding reads this copy, not the adapter's current list, so it must be refilled before every
     * diff is dispatched.
     */
    private val events = mutableListOf<EventView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EventItemBindingBase.inflate(inflater, parent, false)
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(events[position], eventListListener)
    }

    override fun submitList(list: MutableList<EventView>?) {
        // A null list is ignored, so the old rows stay shown rather than the list being cleared.
        list?.let {
            // The copy is replaced before super.submitList so that rows rebound by the diff
            // already see the new data.
            events.clear()
            events.addAll(it)
            super.submitList(list)
        }
    }
}
