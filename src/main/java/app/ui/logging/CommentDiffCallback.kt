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
     * The text and the attachments are compared, so swapping one attachment for another rebinds
     * the row.
     */
    override fun areContentsTheSame(oldItem: EventComment, newItem: EventComment): Boolean =
            oldItem.comment == newItem.comment && oldItem.attachments == newItem.attachments

}
