package product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.product.binding.views.ProductItemBinding
import app.product.validate.ProductPhotoListener
import product.model.ProductView

/**
 * Binds rows from the differ's current list, which changes together with the dispatched updates.
 */
class ProductAdapter(private val photoListener: ProductPhotoListener)
    : ListAdapter<ProductView, ProductViewHolder>(ProductDiffCallback()) {

    private val products = ArrayList<ProductView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ProductViewHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.context),parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindProduct(getItem(position), photoListener)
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
     * Counts the differ's current list, so the count changes when the diff result is applied.
     */
    override fun getItemCount() = currentList.size
}
