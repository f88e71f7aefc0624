/*
 * Shows events in a RecyclerView through ListAdapter, which diffs each submitted list using
 * EventDiffCallback. Every row is bound with the same listener, so taps reach one receiver.
 */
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
     * Copy of the last submitted list; binding reads the adapter's current list, which changes
     * together with the dispatched diff.
     */
    private val events = mutableListOf<EventView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EventItemBindingBase.inflate(inflater, parent, false)
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(getItem(position), eventListListener)
    }

    /**
     * A null list is ignored, so it clears neither the shown rows nor the copy; a non-null list
     * replaces both.
     */
    override fun submitList(list: MutableList<EventView>?) {
        list?.let {
            events.clear()
            events.addAll(it)
            super.submitList(list)
        }
    }
}
