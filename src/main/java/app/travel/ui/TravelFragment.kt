/*
 * Shows the current travel's stops in a list and turns the view model's events into navigation, a
 * map-app launch, a service start or a dialog. The view model supplies the binding's state, acts
 * as the adapter's listener, and serves as both the item handler and the list handler.
 * onCreateView registers the observers, asks the view model to load the stops, and then gives the
 * binding the view's lifecycle. A successful result from the screen opened through
 * openValidateProduct reloads the stops.
 */
package app.travel.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import travel.binding.LayoutIds
import app.travel.adapter.TravelStopAdapter
import app.travel.databinding.TravelListBinding
import travel.notification.dialog.TravelNotificationDialog
import app.travel.viewmodel.TravelViewModel
import app.ui.fragment.BaseFragment
import app.ui.fragment.BindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel

class TravelFragment : BaseFragment() {

    private val viewModel: TravelViewModel by viewModel()

    private val binding by BindingProperty<TravelListBinding>(this, LayoutIds.fragment_travel) {
        it.apply {
            setViewModel(this@TravelFragment.viewModel.state)
            recyclerView.adapter = TravelStopAdapter(this@TravelFragment.viewModel)
            setItemHandler(this@TravelFragment.viewModel)
            setListHandler(this@TravelFragment.viewModel)
        }
    }

    /**
     * Each load of the stops starts the tracking service given by navigation again; the stops
     * themselves are reloaded by the view model.
     */
    private fun startTracking() = startService(navigation.getLocationServiceClass())

    private fun observeViewModel() = viewModel.state.apply {
        // A null id returns from the observer without navigating.
        locationIdEvent.observe(viewLifecycleOwner) {
            navigation.openValidateProduct(
                parentFragment as BaseFragment,
                REQUEST_OPEN_MAP_CODE,
                it ?: return@observe
            )
        }
        clearEvent.observe(viewLifecycleOwner) { navigation.goBack() }
        travelFinished.observe(viewLifecycleOwner) { navigation.openToken(false) }
        stopsLoaded.observe(viewLifecycleOwner) { startTracking() }
        selectedLocation.observe(viewLifecycleOwner) { location ->
            location?.let {
                // Builds a geo URI from the location's latitude and longitude, used both as the
                // point and as the query.
                it.run {
                    // With no installed app for a geo URI nothing opens.
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
                    )
                }.also { mapIntent ->
                    try { startActivity(mapIntent) } catch (e: ActivityNotFoundException) { }
                }
            }
        }
        observeUpdateDialog()
    }

    private fun observeUpdateDialog() = viewModel.state.completedEvent.observe(viewLifecycleOwner) {
        // The nullable value is compared with true, so null and false show nothing.
        if (it == true) {
            // The confirm callback does nothing here.
            TravelNotificationDialog.newInstance { }.show(
                parentFragmentManager,
                UPDATE_TRAVEL_NOTIFICATION_DIALOG_TAG
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        observeViewModel()
        // Locations are reloaded each time the view is shown, the first time and on coming back
        // to it, as the view model outlives the view.
        viewModel.loadLocationsFromCurrentTravel()
        // Ties the binding's LiveData expressions to the view's lifecycle, so they update only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this fragment's request code reloads the stops.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OPEN_MAP_CODE)
            viewModel.loadLocationsFromCurrentTravel()
    }

    companion object {
        /**
         * Request code passed to openValidateProduct and checked in onActivityResult.
         */
        private const val REQUEST_OPEN_MAP_CODE = 3456
        /**
         * Tag under which the completion dialog is shown in the parent fragment manager.
         */
        private const val UPDATE_TRAVEL_NOTIFICATION_DIALOG_TAG = "UPDATE_TRAVEL_NOTIFICATION_DIALOG_TAG"

        fun newInstance() = TravelFragment()
    }
}
