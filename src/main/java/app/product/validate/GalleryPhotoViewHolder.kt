package app.product.validate

import androidx.recyclerview.widget.RecyclerView
import br.com.example.mobile.product.databinding.ViewHolderGalleryPhotoBinding
import java.io.File

/**
 * Holds one gallery photo row.
 */
class GalleryPhotoViewHolder(private val binding: ViewHolderGalleryPhotoBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * The layout binding receives the listener too, so the row can report its own removal.
     */
    fun bindPhoto(photo: File, photoGalleryListener: GalleryPhotoListener) {
        binding.photoFile = photo
        binding.handler = photoGalleryListener
    }

}
