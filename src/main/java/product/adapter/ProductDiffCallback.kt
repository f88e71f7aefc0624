/*
 * Lets ListAdapter diff product lists: rows match by invoice, and a matched row is redrawn when a
 * display field differs.
 */
package product.adapter

import androidx.recyclerview.widget.DiffUtil
import product.model.ProductView

class ProductDiffCallback : DiffUtil.ItemCallback<ProductView>() {

    /**
     * Two products with the same invoice count as one row, so a changed entry is updated in place
     * rather than removed and inserted again.
     */
    override fun areItemsTheSame(oldItem: ProductView, newItem: ProductView)
            = oldItem.invoice  == newItem.invoice

    /**
     * Every shown field is compared, so a change in any of them rebinds the row.
     */
    override fun areContentsTheSame(oldItem: ProductView, newItem: ProductView)
            = oldItem.description == newItem.description
                && oldItem.backgroundDrawable == newItem.backgroundDrawable
                && oldItem.showCameraButton == newItem.showCameraButton
                && oldItem.productValidated == newItem.productValidated
                && oldItem.showBarcodeButton == newItem.showBarcodeButton
                && oldItem.showValidatedNeeded == newItem.showValidatedNeeded

}
