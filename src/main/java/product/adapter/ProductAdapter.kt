package product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.product.binding.views.ProductItemBinding
import app.product.validate.ProductPhotoListener
import product.model.ProductView

/**
 * Binds rows from its own copy of the submitted list rather than the diffed current list.
 */
class ProductAdapter(private val photoListener: ProductPhotoListener)
    : ListAdapter<ProductView, ProductViewHolder>(ProductDiffCallback()) {

    private val products = ArrayList<ProductView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ProductViewHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.context),parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindProduct(products[position], photoListener)
    }

    /**
     * A null list leaves the copy unchanged, though super still receives the null.
     */
    override fun submitList(list: List<ProductView>?) {
        super.submitList(list)
        list?.let {
            products.clear()
            products.addAll(it)
        }
    }

    /**
     * Counts the copy, which changes at once, while the diff result is applied later.
     */
    override fun getItemCount() = products.size
}
