/*
 * Holds one inflated photo row and pushes an attachment's file, the remove callback and a flag
 * into its binding.
 */
package app.event.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoHolderBinding

class AttachmentViewHolder(private val binding: PhotoHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter passes its editable flag as selected; file and listener may both be null.
     */
    fun bind(attachmentFile: AttachmentFile, listener: AttachmentRemoveListener?, selected: Boolean) {
        binding.setFile(attachmentFile.file)
        binding.setPhoto(listener)
        binding.setSelected(selected)
    }
}
