package app.event.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ViewHolderPhotoBinding

/**
 * Binds one attachment row through data binding variables.
 */
class AttachmentViewHolder(private val binding: ViewHolderPhotoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(attachmentFile: AttachmentFile, listener: AttachmentRemoveListener?, selected: Boolean) {
        binding.file = attachmentFile.file
        // The remove listener goes into the binding's photo variable.
        binding.photo = listener
        binding.selected = selected
    }
}
