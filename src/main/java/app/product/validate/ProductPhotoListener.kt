/*
 * Callbacks for a product row's gallery, camera and barcode actions, each given an invoice string.
 */
package app.product.validate

interface ProductPhotoListener {
    fun onGalleryClick(invoice: String)
    fun onCameraClick(invoice: String)
    fun onBarcodeClick(invoice: String)
}
