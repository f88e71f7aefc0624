/*
 * Holds one product row. On each bind, bindProduct passes the row's ProductView and the shared
 * photo listener into the layout binding.
 */
package product.adapter

import androidx.recyclerview.widget.RecyclerView
import app.product.binding.views.ProductItemBinding
import app.product.validate.ProductPhotoListener
import product.model.ProductView

class ProductViewHolder(private val binding: ProductItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bindProduct(product: ProductView, productPhotoListener: ProductPhotoListener) {
        binding.setProduct(product)
        binding.setHandler(productPhotoListener)
    }

}
