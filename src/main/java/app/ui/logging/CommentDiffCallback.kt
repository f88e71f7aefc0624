package app.ui.logging

import androidx.recyclerview.widget.DiffUtil
import app.log.EventComment

/** EventComment RecyclerView#Adapter differentiator*/
internal class CommentDiffCallback : DiffUtil.ItemCallback<EventComment>() {

    /**
     * Identity is the comment id, so an edited comment with the same id animates as a change, not
     * a remove and insert.
     */
    override fun areItemsTheSame(oldItem: EventComment, newItem: EventComment): Boolean =
            oldItem.id == newItem.id

    /**
     * Only the attachment count is compared, so swapping one attachment for another keeps the row
     * unchanged.
     */
    override fun areContentsTheSame(oldItem: EventComment, newItem: EventComment): Boolean =
            oldItem.comment == newItem.comment && oldItem.attachments.size == newItem.attachments.size

}
