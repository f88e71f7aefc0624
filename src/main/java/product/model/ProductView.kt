/*
 * Immutable model for one product row: invoice identifies the row, and the other fields drive its
 * display.
 */
package product.model

data class ProductView(val invoice: String,
                       val description: String,
                       val showCameraButton: Boolean,
                       val showBarcodeButton: Boolean,
                       val backgroundDrawable: Int,
                       val productValidated: Boolean,
                       val showValidatedNeeded: Boolean)
