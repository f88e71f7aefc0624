/*
 * Shows a closable list of one product's photo files and lets each row remove its photo.
 * newInstance fills the photo list, product id and removal callback before the dialog is built. On
 * each removal the dialog updates its own list, tells the caller, then tells the adapter, and it
 * closes itself once no photos remain.
 */
package app.product.validate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import br.com.example.mobile.product.R
import app.product.binding.views.GalleryDialogBaseBinding
import java.io.File

class GalleryDialog : DialogFragment(),
    GalleryPhotoListener {

    private lateinit var binding: GalleryDialogBaseBinding

    private var onRemovePhoto: ((File) -> Unit)? = null

    private val photos = ArrayList<File>()

    /**
     * Lazy, so the adapter is first built inside onCreateDialog, after newInstance has added the
     * photos it copies. For example, three files passed in give a three-row list.
     */
    private val galleryAdapter by lazy {  PhotoGalleryAdapter(photos, this) }

    private var productId: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_fragment_gallery,
            null, false
        )

        binding.list.apply {
            this.adapter = galleryAdapter
        }

        binding.icon.setOnClickListener {
            dismiss()
        }

        // productId fills the format argument of the title string.
        binding.title.text = getString(R.string.gallery_title, productId)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)

        return builder.create().apply {
            this.window?.apply {
                this.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.white_background_rounded
                    )
                )
                this.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    override fun onPhotoRemoved(imageFile: File) {
        // The index is read before removal because the adapter keeps its own copy in the same
        // order and removes by position. Once the file is removed, indexOf would no longer find
        // it.
        val indexOf = photos.indexOf(imageFile)
        photos.remove(imageFile)
        onRemovePhoto?.invoke(imageFile)
        galleryAdapter.removePhotoAt(indexOf)

        // Removing the last photo closes the gallery instead of leaving an empty list.
        if (photos.isEmpty())
            dismiss()
    }

    companion object GalleryDialogCompanion {

        fun newInstance(productId: String, photos: List<File>, removePhoto: (File) -> Unit)
                = GalleryDialog().also {
            it.onRemovePhoto = removePhoto
            it.photos.addAll(photos)
            it.productId = productId
        }
    }

}
