/*
 * Binds one comment row: it sets the comment and a submitting flag on the binding, then rebuilds
 * the attachment thumbnails on every bind. The flag is true only when the comment has attachments.
 * Each attachment becomes a new fixed-size ImageView, and its image is loaded asynchronously
 * through the default Coil loader.
 */
package app.ui.logging

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.log.EventComment
import app.ui.binding.CommentUpdateItemBindingBase
import coil.Coil
import coil.request.LoadRequestBuilder

class CommentViewHolder(private val binding: CommentUpdateItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

    fun bind(comment: EventComment) {
        binding.setCommentItem(comment)
        binding.setShowSubmitting(comment.attachments.isNotEmpty())
        // Recycled holders still carry the previous row's thumbnails. Without this clear, images
        // from earlier binds would pile up in the container.
        binding.container.removeAllViewsInLayout()

        comment.attachments.forEach { image ->

            val imageView: ImageView = ImageView(binding.root.context)

            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, 10, 10)

            imageView.layoutParams = layoutParams
            // These 60 values are raw pixels and replace the WRAP_CONTENT size set above.
            imageView.layoutParams.height = 60
            imageView.layoutParams.width = 60

            val imageLoader = Coil.loader()

            val imgRequest = LoadRequestBuilder(imageView.context, imageLoader.defaults)
                    .data(image)
                    .target(imageView)
                    .build()

            imageLoader.load(imgRequest)
            binding.container.addView(imageView)
        }
    }
}
