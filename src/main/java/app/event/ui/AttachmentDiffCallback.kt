/*
 * Tells DiffUtil which attachment rows are the same item and when a matched row must be rebound,
 * so list updates animate instead of redrawing.
 */
package app.event.ui

import androidx.recyclerview.widget.DiffUtil

class AttachmentDiffCallback : DiffUtil.ItemCallback<AttachmentFile>() {

    override fun areItemsTheSame(
        oldItem: AttachmentFile,
        newItem: AttachmentFile
    ): Boolean {
        // Identity rests on the id alone, so two entries with equal ids count as one row.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: AttachmentFile,
        newItem: AttachmentFile
    ): Boolean {
        // A matched item is rebound when its file changes.
        return oldItem == newItem
    }
}
