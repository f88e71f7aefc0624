/*
 * Implemented by GalleryDialog to receive the photo file a row removes.
 */
package app.product.validate

import java.io.File

interface GalleryPhotoListener {
    fun onPhotoRemoved(imageFile: File)
}
