package app.ui.logging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.log.EventComment
import app.ui.binding.CommentUpdateItemBindingBase

/**
 * Rows are bound from the differ's current list, which changes together with the dispatched diff.
 */
class CommentAdapter : ListAdapter<EventComment, CommentViewHolder>(CommentDiffCallback()) {

    private val comments: ArrayList<EventComment> = ArrayList()

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The local copy is refreshed only for a non-null list; submitting null clears the rows.
     */
    override fun submitList(list: List<EventComment>?) {
        super.submitList(list)
        if (list != null) {
            comments.clear()
            comments.addAll(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val view = CommentUpdateItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(view)
    }

    override fun getItemCount() = currentList.size

}
