/*
 * Loads a location and its products, splits the products into two lists on their pickup flag, and
 * tracks which products have been checked by id or given images before uploading those images for
 * the location. getProductsFromLocation runs first: it stores locationId, fills title, subtitle
 * and coordinates, then fills both lists. selectProduct must come before addProductImage or
 * removeProductImage, because those act only on selectedProductId and only when that id already
 * has an entry in productImages. validateProducts uploads productImages only when every entry in
 * the product list has images; otherwise it marks the entries that lack them.
 */
package app.product.viewmodel

import androidx.lifecycle.viewModelScope
import app.product.R
import product.model.ProductView
import app.product.validate.DismissListener
import app.port.check.ItemLookupPort
import app.port.flag.FlagPort
import app.port.flag.FlagSource
import app.port.flag.ActiveToggleSink
import app.port.flag.VisibleToggleSink
import app.port.query.MapUploadPort
import app.port.query.QueryPort
import app.core.format.DateFormatter
import app.travel.model.location.LocationPoint
import app.travel.model.travel.Location
import app.travel.model.travel.Product
import app.ui.state.BaseViewModel
import kotlinx.coroutines.launch
import java.io.File

class ValidateProductViewModel(
    private val getLocationInformationUseCase: ItemLookupPort,
    private val getProductsFromLocationUseCase: QueryPort,
    private val isTrackingRunningUseCase: FlagPort,
    private val updateTrackingRunningUseCase: VisibleToggleSink,
    private val setRequestUserLocationPermissionUseCase: ActiveToggleSink,
    private val isRequestUserLocationPermissionAvailableUseCase: FlagSource,
    private val validateProductUseCase: MapUploadPort,
) : BaseViewModel<ItemListViewModel>(), DismissListener {

    val viewState = ItemListViewModel()
    /**
     * Keyed by product id; only selectProduct creates entries, so adding or removing an image for
     * an id without an entry does nothing to the map.
     */
    private val productImages: MutableMap<String, MutableList<File>> = mutableMapOf()
    private var locationId: String = ""
    private var selectedProductId: String = ""
    /**
     * A repeated check appends the same id again; the list is only read with contains, so
     * duplicates do not change any result.
     */
    private val checkedProductsId = mutableListOf<String>()
    /**
     * Null until a location lookup succeeds.
     */
    var coordinates: LocationPoint? = null
        private set

    fun isLocationPermissionAvailable(): Boolean =
        isRequestUserLocationPermissionAvailableUseCase()

    fun isTrackingRunning(): Boolean = isTrackingRunningUseCase()

    fun startTracking() {
        viewModelScope.launch {
            updateTrackingRunningUseCase.setVisible(true)
        }
    }

    fun setUserCheckedNeverAskAgain() {
        viewModelScope.launch { setRequestUserLocationPermissionUseCase.setActive(false) }
    }

    fun validateProducts() {
        // Upload only when every listed product has at least one image; otherwise highlight the missing ones
        if (allProductsHaveImages()) {
            // enabled stays true while the upload runs and goes back to false on both outcomes;
            // success clears refreshEvent, and failure sets visible to true.
            viewState.enabled.value = true
            viewModelScope.launch {
                validateProductUseCase.uploadFilesByKey(locationId, productImages)
                    .onSuccess {
                        viewState.enabled.value = false
                        viewState.refreshEvent.clear()
                    }.onError {
                        viewState.enabled.value = false
                        viewState.visible.value = true
                    }
            }
        } else {
            markProductsMissingImages()
        }
    }

    override val state: ItemListViewModel get() = viewState

    fun addProductImage(imageFile: File) {
        // The list is changed in place, then only the selected entry's view state is recomputed.
        productImages[selectedProductId]?.add(imageFile)
        updateProductValidation(selectedProductId)
    }

    fun removeProductImage(imageFile: File) {
        productImages[selectedProductId]?.remove(imageFile)
        updateProductValidation(selectedProductId)
    }

    /**
     * The two fetches run in sequence: products are requested only after the lookup succeeds, and
     * enabled is reset on either failure or on the final success.
     */
    fun getProductsFromLocation(locationId: String) {
        this.locationId = locationId
        viewState.enabled.value = true
        viewModelScope.launch {
            getLocationInformationUseCase.fetchLookup(locationId)
                .onSuccess { locationInformation ->
                    addCoordinates(locationInformation)
                    populateView(locationInformation)
                    getProductsFromLocationUseCase.fetchMatches(locationId)
                        .onSuccess {
                            populateRecyclerView(it)
                            viewState.enabled.value = false
                        }.onError {
                            viewState.enabled.value = false
                        }
                }.onError {
                    viewState.enabled.value = false
                }
        }
    }

    fun checkProduct(productId: String) {

        // Ids are matched only against the pickup list (item view models). A match records the id
        // and posts false to dismissEvent; any other id posts true and leaves state unchanged.
        if ((viewState.getItemViewModels().value?.find { it.invoice == productId }) != null) {
            checkedProductsId.add(productId)
            viewState.dismissEvent.postValue(false)
            updatePickupProductValidation()
        } else {
            viewState.dismissEvent.postValue(true)
        }
    }

    fun selectProduct(productId: String) {
        selectedProductId = productId
        // An existing non-empty list is kept, so reselecting a product keeps its images; a missing
        // or empty entry gets a fresh empty list.
        if (productImages[selectedProductId].isNullOrEmpty()) {
            productImages[selectedProductId] = mutableListOf()
        }
    }

    fun getProductImages(productId: String): List<File> {
        // Also changes the selection, so later add or remove calls apply to this product. toList
        // returns a copy, so callers cannot change the stored list.
        selectedProductId = productId
        // Clears the "validation needed" marker on the listed products
        viewState.getProductViewModels().value = viewState.getProductViewModels().value?.map {
            it.copy(showValidatedNeeded = false)
        }.orEmpty()
        return productImages[selectedProductId]?.toList() ?: listOf()
    }

    private fun populateView(locationInformation: Location) {
        viewState.title.value = locationInformation.address
        viewState.subtitle.value =
            DateFormatter.formatDate(locationInformation.travelTime, "yyyy-MM-dd HH:mm")
    }

    private fun addCoordinates(locationInformation: Location) {
        coordinates = LocationPoint(
            locationInformation.latitude,
            locationInformation.longitude
        )
    }

    private fun updateProductValidation(id: String) {
        // postValue applies the new list later, but the mapping reads the current value now. Only
        // the entry whose invoice equals id changes: it turns white once it has images, and
        // showValidatedNeeded can only be cleared here, never set. For example, a red entry
        // flagged as needing validation that gets its first image becomes white, validated and
        // unflagged.
        viewState.getProductViewModels().postValue(
            viewState.getProductViewModels().value?.map { productViewState ->
                val isValidated = hasImagesFor(productViewState.invoice)
                val background =
                    if (isValidated) R.drawable.white_background_rounded else productViewState.backgroundDrawable
                if (productViewState.invoice == id) {
                    if (productViewState.showValidatedNeeded) {
                        productViewState.copy(
                            backgroundDrawable = background,
                            productValidated = isValidated,
                            showValidatedNeeded = !isValidated
                        )
                    } else {
                        productViewState.copy(
                            backgroundDrawable = background,
                            productValidated = isValidated
                        )
                    }
                } else {
                    productViewState
                }
            }.orEmpty()
        )
    }

    private fun hasImagesFor(id: String) = productImages[id]?.isNotEmpty() == true

    /**
     * The check treats a missing list as passing through != false, and all() on an empty list is
     * true, so in both cases the upload goes ahead.
     */
    private fun allProductsHaveImages() =
        viewState.getProductViewModels().value?.all { hasImagesFor(it.invoice) } != false

    /**
     * Entries with no stored images, or no map entry, turn red and get showValidatedNeeded set;
     * entries with images stay as they are.
     */
    private fun markProductsMissingImages() {
        viewState.getProductViewModels().value =
            viewState.getProductViewModels().value?.map { viewModel ->
                if (productImages.getOrElse(viewModel.invoice) { listOf() }.any()) viewModel else viewModel.copy(
                    backgroundDrawable = R.drawable.red_background_rounded_bound,
                    showValidatedNeeded = true
                )
            }.orEmpty()
    }

    /**
     * Reverses the marking for entries that still have no images by restoring the white background
     * and clearing the flag.
     */
    private fun resetProductImagesMissing() {
        viewState.getProductViewModels().value =
            viewState.getProductViewModels().value?.map { productViewState ->
                val isValidated = hasImagesFor(productViewState.invoice)
                if (isValidated) {
                    productViewState
                } else {
                    productViewState.copy(
                        backgroundDrawable = R.drawable.white_background_rounded,
                        showValidatedNeeded = false
                    )
                }
            }.orEmpty()
    }

    /**
     * Recomputes productValidated for every pickup entry from checkedProductsId.
     */
    private fun updatePickupProductValidation() {
        viewState.getItemViewModels().postValue(
            viewState.getItemViewModels().value?.map { pickupViewState ->
                pickupViewState.copy(
                    productValidated = checkedProductsId.contains(
                        pickupViewState.invoice
                    )
                )
            }.orEmpty()
        )
    }

    /**
     * Pickup products show the barcode button and go to the item list; the rest show the camera
     * button and go to the product list. isValidated draws on both checked ids and stored images,
     * so reloading a location keeps earlier progress.
     */
    private fun populateRecyclerView(pickupProducts: List<Product>) {
        val cameraProducts = mutableListOf<ProductView>()
        val barcodeProducts = mutableListOf<ProductView>()
        pickupProducts.forEach { product ->
            val isValidated = checkedProductsId.contains(product.id) || hasImagesFor(product.id)
            val productView = ProductView(
                invoice = product.id,
                description = product.description,
                showCameraButton = !product.pickup,
                showBarcodeButton = product.pickup,
                backgroundDrawable = R.drawable.white_background_rounded,
                productValidated = isValidated,
                showValidatedNeeded = false,
            )
            if (product.pickup) {
                cameraProducts.add(productView)
            } else {
                barcodeProducts.add(productView)
            }
        }
        viewState.getItemViewModels().value = cameraProducts
        // loading and emptyState are set to whether their lists are non-empty.
        viewState.loading.value = cameraProducts.isNotEmpty()
        viewState.getProductViewModels().value = barcodeProducts
        viewState.emptyState.value = barcodeProducts.isNotEmpty()
    }

    override fun onDismiss() {
        // The missing-image markers are cleared before finishedEvent is raised.
        resetProductImagesMissing()
        viewState.finishedEvent.value = true
    }
}
