/*
 * Feeds a RecyclerView with photo rows, each bound to the shared removal listener, and drops rows
 * by position on request.
 */
package app.product.validate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.binding.views.GalleryPhotoItemBinding
import java.io.File

class PhotoGalleryAdapter(private val sourcePhotos: List<File>,
                          private val photoGalleryListener: GalleryPhotoListener)
    : RecyclerView.Adapter<GalleryPhotoViewHolder>() {

    /**
     * A private copy, so removals from the dialog's list change nothing here until removePhotoAt
     * is called with the same position.
     */
    private val photos = ArrayList(sourcePhotos)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = GalleryPhotoViewHolder(GalleryPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent,false))

    override fun onBindViewHolder(holder: GalleryPhotoViewHolder, position: Int) {
        holder.bindPhoto(photos[position], photoGalleryListener)
    }

    override fun getItemCount(): Int = photos.size

    fun removePhotoAt(position : Int) {
        photos.removeAt(position)
        // Notifying only this position lets later rows shift up without a full rebind.
        notifyItemRemoved(position)
    }
}
