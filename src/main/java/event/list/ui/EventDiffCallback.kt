/*
 * Lets ListAdapter diff event lists: rows match by eventId, and a matched row is redrawn only when
 * its type, description, comment count or new-message flag changes.
 */
package event.list.ui

import androidx.recyclerview.widget.DiffUtil
import app.event.EventView

class EventDiffCallback : DiffUtil.ItemCallback<EventView>() {
    override fun areItemsTheSame(oldItem: EventView, newItem: EventView): Boolean {
        return oldItem.eventId == newItem.eventId
    }

    override fun areContentsTheSame(oldItem: EventView, newItem: EventView): Boolean {
        return oldItem.type == newItem.type && oldItem.description == newItem.description &&
                oldItem.numberOfComments == newItem.numberOfComments && oldItem.hasNewMessages == newItem.hasNewMessages
    }
}
