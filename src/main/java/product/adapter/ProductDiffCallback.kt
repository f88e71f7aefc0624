package product.adapter

import androidx.recyclerview.widget.DiffUtil
import product.model.ProductView

class ProductDiffCallback : DiffUtil.ItemCallback<ProductView>() {

    /**
     * The invoice identifies a product, so rows with the same invoice are treated as the same
     * item.
     */
    override fun areItemsTheSame(oldItem: ProductView, newItem: ProductView)
            = oldItem.invoice  == newItem.invoice

    /**
     * showBarcodeButton and showValidatedNeeded are not compared, so a change in only these does
     * not rebind the row.
     */
    override fun areContentsTheSame(oldItem: ProductView, newItem: ProductView)
            = oldItem.description == newItem.description
                && oldItem.backgroundDrawable == newItem.backgroundDrawable
                && oldItem.showCameraButton == newItem.showCameraButton
                && oldItem.productValidated == newItem.productValidated

}
