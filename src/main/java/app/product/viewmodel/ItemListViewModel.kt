package app.product.viewmodel

import androidx.lifecycle.s
import product.model.ProductView
import app.ui.livedata.SingleLiveEvent
import app.ui.state.UiState

class ItemListViewModel: UiState {
    val title: s<String> = s()
    val subtitle: s<String> = s()
    val items: s<List<ProductView>> = s()
    val filteredItems: s<List<ProductView>> = s()
    val loading: s<Boolean> = s()
    val visible: s<Boolean> = s()
    val enabled: s<Boolean> = s()
    val finishedEvent = SingleLiveEvent<Boolean>()
    /**
     * Declared as s<Boolean> though built as a SingleLiveEvent, so callers see only the s API,
     * unlike finishedEvent.
     */
    val dismissEvent: s<Boolean> = SingleLiveEvent()
    /**
     * Typed Any? because only the emission matters, not its value.
     */
    val refreshEvent = SingleLiveEvent<Any?>()
    val emptyState: s<Boolean> = s()
}
