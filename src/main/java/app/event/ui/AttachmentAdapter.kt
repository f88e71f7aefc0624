package app.event.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.PhotoHolderBinding

class AttachmentAdapter(
    private val onRemove: AttachmentRemoveListener?,
    private val editable: Boolean = false
) : ListAdapter<AttachmentFile, AttachmentViewHolder>(AttachmentDiffCallback()) {

    /**
     * Local copy of the last non-null list; item count and binding read the differ's current list.
     */
    private val attachments: MutableList<AttachmentFile> = mutableListOf()

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(getItem(position), onRemove, editable)
    }

    /**
     * A null list clears the differ, and with it the rows, but leaves the local copy unchanged.
     */
    override fun submitList(list: List<AttachmentFile>?) {
        super.submitList(list)
        list?.let {
            attachments.clear()
            attachments.addAll(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val photoHolderBinding = PhotoHolderBinding.inflate(layoutInflater, parent, false)
        return AttachmentViewHolder(photoHolderBinding)
    }

    override fun getItemCount(): Int = currentList.size

}
