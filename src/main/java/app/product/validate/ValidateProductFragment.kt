/*
 * Shows the products for one location and lets the user attach photos and scan a barcode for each
 * one, then starts location tracking once the view model reports the work is finished. The
 * binding's setup block wires the adapters and handlers and loads products for the location id
 * from the arguments, and onCreateView subscribes to three view-state events. Camera and barcode
 * results come back through onActivityResult under the companion's request codes and go to the
 * view model. Confirming the finish dialog runs the permission flow, which asks for fine location,
 * plus background location on Android 10 and later. When those are granted, it schedules a
 * periodic WorkManager job and starts the location service.
 */
package app.product.validate

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.product.R
import product.adapter.ProductAdapter
import app.product.binding.views.DeliveryFragmentBaseBinding
import app.product.viewmodel.ValidateProductViewModel
import app.ui.fragment.BaseFragment
import app.ui.fragment.BindingProperty
import br.com.belvaza.mobile.coreui.jobs.TrackingWorker
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.concurrent.TimeUnit

class ValidateProductFragment : BaseFragment(), ProductPhotoListener, ConfirmListener {

    /**
     * Read from the arguments set by newInstance. Without arguments it falls back to an empty
     * string, which is still passed to getProductsFromLocation.
     */
    private val selectedLocationId by lazy {
        arguments?.getString(BUNDLE_LOCATION_ID) ?: ""
    }

    private val viewModel: ValidateProductViewModel by viewModel()
    /**
     * Both lists get their own ProductAdapter with this fragment as listener, and the product load
     * is triggered from this block rather than from a lifecycle method.
     */
    private val binding by BindingProperty<DeliveryFragmentBaseBinding>(this, R.layout.fragment_validate_product) { binding ->
        binding.setViewModel(viewModel.viewState)
        binding.setReceiveModel(ProductAdapter(this@ValidateProductFragment))
        binding.setDeliveryModel(ProductAdapter(this@ValidateProductFragment))
        binding.setClickHandler(this@ValidateProductFragment)
        binding.setItemHandler(viewModel)
        viewModel.getProductsFromLocation(selectedLocationId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The value returned by super is ignored; the view handed back is the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are registered again for each new view
        // and dropped when that view is destroyed.
        observeViewModel()
        setToolbarTitle(getString(R.string.validation))
        // Lets data-binding expressions observe LiveData in the view state using the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun observeViewModel() {
        observeConfirmDialog()
        observeCaptureRequest()
        observeInvalidBarcode()
    }

    private fun observeConfirmDialog() {
        viewModel.viewState.finishedEvent
            .observe(viewLifecycleOwner, {
                // Only a true value shows the dialog, while false or null are ignored. The
                // dialog's callback is the only entry into the tracking and permission flow.
                if (it == true) ConfirmProductDialog.newInstance {
                    handleTrackingState()
                }.show(parentFragmentManager, CONFIRM_PRODUCT_DIALOG_TAG)
            })
    }

    private fun observeInvalidBarcode() {
        viewModel.viewState.dismissEvent.observe(viewLifecycleOwner, {
            if (it == true) Toast.makeText(
                requireContext(),
                R.string.invalid_barcode,
                Toast.LENGTH_LONG
            ).show()
        })
    }

    private fun observeCaptureRequest() {
        viewModel.viewState.refreshEvent.observe(viewLifecycleOwner, {
            // Unlike the other two observers, the emitted value is not checked, so any emission,
            // even false, navigates back.
            goBackWithResult(3456)
        })
    }

    /**
     * The coordinates serve as both map centre and query; for example, latitude -23.5 and
     * longitude -46.6 give "geo:-23.5,-46.6?q=-23.5,-46.6". With no coordinates nothing happens.
     */
    override fun onConfirm() {
        viewModel.coordinates?.let { location ->
            val uri =
                "geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}"
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // With no installed app for a geo URI nothing opens.
            try { startActivity(mapIntent) } catch (e: ActivityNotFoundException) { }
        }
    }

    override fun onCameraClick(productId: String) {
        // onActivityResult passes only the photo file to addProductImage, so the product must be
        // selected here first.
        viewModel.selectProduct(productId)
        navigation.openCamera(
            this@ValidateProductFragment, requestCode = REQUEST_PRODUCT_IMAGE
        )
    }

    override fun onBarcodeClick(productId: String) {
        // The scanned code returns under KEYCODE_BARCODE_READER and is handed to checkProduct in
        // onActivityResult.
        navigation.openBarcode(this@ValidateProductFragment, KEYCODE_BARCODE_READER)
    }

    private fun requestLocationPermissions() {
        // The order of this array fixes the order of the grant results, and areAllGranted expects
        // exactly two of them on Android 10 and later.
        val permissions = if (isQOrLater()) {
            arrayOf(
                ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION
            )
        } else {
            arrayOf(
                ACCESS_FINE_LOCATION
            )
        }
        ActivityCompat.requestPermissions(
            requireActivity(),
            permissions,
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    private fun showPermissionRationale() {
        navigation.showPermissionDeniedDialog { requestLocationPermissions() }
    }

    private fun showPermissionDenied() {
        navigation.showSettingsDialog()
    }

    private fun resetValidation() {
        viewModel.setUserCheckedNeverAskAgain()
    }

    private fun requestPermissionsWithRationale() {
        navigation.showPermissionHintDialog { startTrackingOrRequestPermission() }
    }

    /**
     * Tracking is scheduled only when every required location permission is already held;
     * otherwise the system prompt is shown.
     */
    private fun startTrackingOrRequestPermission() {
        when {
            hasLocationPermissions() -> {
                scheduleTrackingWorker()
            }
            else -> {
                requestLocationPermissions()
            }
        }
    }
    /**
     * The view model's tracking start and validation run first, and then the worker is enqueued
     * every 15 minutes as unique work named "TrackingWorker". With KEEP, an already enqueued job
     * of that name stays and this request is dropped, so repeated calls do not reset the schedule.
     * The service is also started directly, so tracking does not wait for the first worker run.
     */
    private fun scheduleTrackingWorker() {
        viewModel.startTracking()
        viewModel.validateProducts()
        val trackingWorkName = "TrackingWorker"
        val inputData = TrackingWorker.buildInputData(navigation.getLocationServiceClass().name)
        val periodicWorkRequest = PeriodicWorkRequest.Builder(TrackingWorker::class.java, 15, TimeUnit.MINUTES)
            .addTag("TrackingWorker")
            .setInputData(inputData)
            .build()
        val workManager = WorkManager.getInstance(requireContext())
        workManager.enqueueUniquePeriodicWork(
            trackingWorkName, ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest
        )
        startService(navigation.getLocationServiceClass())
    }

    /**
     * If tracking is running, only validation runs. Otherwise, granted permissions lead to
     * scheduling. When isNotValidated is true the settings dialog is shown, and in the remaining
     * case a hint dialog re-enters startTrackingOrRequestPermission.
     */
    private fun handleTrackingState() {
        val isTrackingRunning = viewModel.isTrackingRunning()
        when {
            !isTrackingRunning -> {
                when {
                    hasLocationPermissions() -> startTrackingOrRequestPermission()
                    isNotValidated() -> showPermissionDenied()
                    else -> requestPermissionsWithRationale()
                }
            }
            else -> viewModel.validateProducts()
        }
    }

    private fun isNotValidated(): Boolean {
        return !viewModel.isLocationPermissionAvailable()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Other request codes are ignored. A denial that still has a rationale leads back to the
        // rationale dialog and a new request. A denial with no rationale left goes to settings and
        // updates the view model's never-ask-again state.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            when {
                isGranted(grantResults) -> {
                    scheduleTrackingWorker()
                }
                hasAnyLocationPermission() -> showPermissionRationale()
                else -> {
                    showPermissionDenied()
                    resetValidation()
                }
            }
        }
    }

    override fun onGalleryClick(productId: String) {
        // The image list is read at click time; the callback lets the gallery remove a file
        // through the view model.
        val images = viewModel.getProductImages(productId)
        val action: (File) -> Unit = { file -> viewModel.removeProductImage(file) }
        navigation.showGallery(productId, images, action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK, such as a cancelled camera or scanner, are dropped. A missing
        // image extra, or one that is not a File, makes the safe cast null, so nothing is added. A
        // missing barcode is skipped the same way.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PRODUCT_IMAGE) {
                (data?.extras?.get(IMAGE) as? File)?.let { file ->
                    viewModel.addProductImage(file)
                }
            } else if (requestCode == KEYCODE_BARCODE_READER) {
                val barCode = data?.extras?.getString(BARCODE)
                barCode?.let { viewModel.checkProduct(it) }
            }
        }
    }

    private fun hasLocationPermissions(): Boolean {
        val checkSelfPermissionResult = checkFinePermission()
        val isQOrLaterResult = isQOrLater()
        // On Android 10 and later both fine and background location must be granted; before that,
        // only fine location is needed.
        if (isQOrLaterResult) {
            val checkSelfNearbyPermissionResult = checkBackgroundPermission()
            return if (isGrantedResult(checkSelfPermissionResult) && isGrantedResult(
                    checkSelfNearbyPermissionResult
                )
            ) {
                true
            } else false
        } else {
            return if (isGrantedResult(checkSelfPermissionResult)) {
                true
            } else {
                false
            }
        }
    }

    private fun hasAnyLocationPermission(): Boolean {
        // This checks rationale state rather than grant state. When the system no longer offers a
        // rationale for either permission, the caller falls through to the settings path.
        return if (isQOrLater())
            (hasPermission(ACCESS_FINE_LOCATION) || hasPermission(ACCESS_BACKGROUND_LOCATION))
        else hasPermission(ACCESS_FINE_LOCATION)
    }

    // True when the system says a rationale should be shown for this permission
    private fun hasPermission(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
    }

    private fun isQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * The annotation only affects lint; the only caller reaches this after isQOrLater returns
     * true.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun checkBackgroundPermission(): Int {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            ACCESS_BACKGROUND_LOCATION
        )
    }

    private fun checkFinePermission(): Int {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            ACCESS_FINE_LOCATION
        )
    }

    private fun isGranted(grantResults: IntArray): Boolean {
        // An empty result array, as delivered for an interrupted request, counts as denied on both
        // branches.
        return if (isQOrLater()) {
            areAllGranted(grantResults)
        } else {
            isFirstGranted(grantResults)
        }
    }

    /**
     * For example, [GRANTED, DENIED] gives false, [GRANTED, GRANTED] gives true, and a one-element
     * array gives false.
     */
    private fun areAllGranted(grantResults: IntArray) =
        grantResults.size == 2 && isGrantedResult(grantResults[0]) && isGrantedResult(
            grantResults[1]
        )

    private fun isFirstGranted(grantResults: IntArray) =
        grantResults.isNotEmpty() && isGrantedResult(grantResults[0])

    private fun isGrantedResult(result: Int): Boolean =
        result == PackageManager.PERMISSION_GRANTED

    companion object {
        private const val BUNDLE_LOCATION_ID = "BUNDLE_LOCATION_ID"
        private const val LOCATION_PERMISSION_REQUEST_CODE = 456
        private const val REQUEST_PRODUCT_IMAGE = 987
        private const val KEYCODE_BARCODE_READER = 2748
        private const val IMAGE = "image"
        private const val BARCODE = "barcode"
        private const val CONFIRM_PRODUCT_DIALOG_TAG = "CONFIRM_PRODUCT_DIALOG_TAG"
        /**
         * The location id is stored in the arguments Bundle, which Android restores when it
         * recreates the fragment, so selectedLocationId can still read it then.
         */
        fun newInstance(locationId: String): ValidateProductFragment =
            ValidateProductFragment().apply {
                arguments = Bundle().apply { putString(BUNDLE_LOCATION_ID, locationId) }
            }
    }
}
