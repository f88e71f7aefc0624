package app.ui.logging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.log.EventComment
import app.ui.binding.CommentUpdateItemBindingBase

/**
 * Rows are bound from a local copy of the submitted list, not from the differ's current list, so
 * the two can differ while a diff is still running.
 */
class CommentAdapter : ListAdapter<EventComment, CommentViewHolder>(CommentDiffCallback()) {

    private val comments: ArrayList<EventComment> = ArrayList()

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(comments[position])
    }

    /**
     * The local copy is refreshed only for a non-null list; submitting null leaves the previous
     * comments in place.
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

    override fun getItemCount() = comments.size

}
