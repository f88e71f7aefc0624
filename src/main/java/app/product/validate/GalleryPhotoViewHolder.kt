/*
 * Holds one gallery row and hands its layout binding the photo file and the listener that handles
 * removal.
 */
package app.product.validate

import androidx.recyclerview.widget.RecyclerView
import app.product.binding.views.GalleryPhotoItemBinding
import java.io.File

class GalleryPhotoViewHolder(private val binding: GalleryPhotoItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bindPhoto(photo: File, photoGalleryListener: GalleryPhotoListener) {
        binding.setPhotoFile(photo)
        binding.setHandler(photoGalleryListener)
    }

}
