/*
 * Holds a product list screen's state as LiveData fields, plus separate finish, dismiss and
 * refresh events; both getters return the existing field objects themselves, so observers of a
 * getter's result and of the field see the same updates.
 */
package app.product.viewmodel

import androidx.lifecycle.MutableLiveData
import product.model.ProductView
import app.ui.livedata.SingleLiveEvent
import app.ui.state.UiState

class ItemListViewModel: UiState {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val items = MutableLiveData<List<ProductView>>()
    /**
     * Nothing here derives this list from items, so whoever sets items must also set this one.
     */
    val filteredItems = MutableLiveData<List<ProductView>>()
    val loading = MutableLiveData<Boolean>()
    val visible = MutableLiveData<Boolean>()
    val enabled = MutableLiveData<Boolean>()
    val finishedEvent = SingleLiveEvent<Boolean>()
    val dismissEvent = SingleLiveEvent<Boolean>()
    val refreshEvent = SingleLiveEvent<Any?>()
    val emptyState = MutableLiveData<Boolean>()

    /**
     * The pickup products, which are checked by barcode.
     */
    fun getItemViewModels() = filteredItems

    /**
     * The delivery products, which need photos.
     */
    fun getProductViewModels() = items
}
