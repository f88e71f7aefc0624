/*
 * Shows the token screen and reacts to the TokenViewModel state that data binding also displays.
 * When the view model reports a ready travel, the fragment checks location permission. From
 * Android Q onwards the background permission is also required. With permission granted, and only
 * if a travel is running and the location service is not yet up, it enqueues a unique periodic
 * TrackingWorker, starts the service at once and then opens home. Without permission it shows a
 * toast and opens the app's system settings. onCreateView registers the observers before asking
 * the view model to validate the running travel.
 */
package token.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import br.com.belvaza.mobile.authenticate.R
import br.com.belvaza.mobile.authenticate.databinding.FragmentTokenBinding
import auth.travel.viewmodel.TokenViewModel
import br.com.belvaza.mobile.coreui.jobs.TrackingWorker
import app.ui.fragment.BaseFragment
import app.ui.fragment.BindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class TokenFragment : BaseFragment() {

    companion object {
        fun newInstance(): TokenFragment {
            return TokenFragment()
        }
    }

    /**
     * Q is the release where background location became a separate permission, which is why the
     * two scheduling paths split here.
     */
    private fun isAndroidQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun hasFineLocationPermission(): Boolean {
        return ContextCompat
            .checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasBackgroundLocationPermission(): Boolean {
        return ContextCompat
            .checkSelfPermission(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    private val tokenViewModel: TokenViewModel by viewModel()

    /**
     * The binding gets both the view state and the view model, so the layout can read state and
     * call view model methods.
     */
    private val binding by BindingProperty<FragmentTokenBinding>(this, R.layout.fragment_token) { binding ->
        binding.viewState = tokenViewModel.state
        binding.viewModel = tokenViewModel
    }

    private fun observeState() {
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observed with the view's lifecycle, so a recreated view does not add another observer.
        tokenViewModel.state.travelReady.observe(viewLifecycleOwner, Observer {
            requestTracking()
        })

        tokenViewModel.state.messageId.observe(viewLifecycleOwner, Observer { message ->
            if (message != 0) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        })

        tokenViewModel.state.success.observe(viewLifecycleOwner, Observer {
            hideKeyboard()
        })
    }

    /**
     * Builds a package: URI for this app so the settings screen opens on its details page, where
     * the user can grant location.
     */
    private fun openAppSettings() =
        with(requireContext()) {
            val uri = Uri.fromParts("package", packageName, null)

            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = uri
                this@TokenFragment.startActivity(this)
            }
        }

    private fun showPermissionDenied() {
        Toast.makeText(requireContext(), getString(R.string.location_permission), Toast.LENGTH_LONG).show()
        openAppSettings()
    }

    private fun requestTracking() {
        // Below Q, fine location alone is enough. On Q and later, fine and background location are
        // both needed.
        if (isAndroidQOrLater()) scheduleTrackingWithBackgroundPermission()
        else scheduleTracking()
    }

    private fun shouldScheduleTracking(): Boolean {
        // Both checks must pass. For example, if a travel is running but the service already is
        // too, this returns false and nothing is scheduled, yet home still opens.
        return tokenViewModel.isTravelRunning() &&
                !isServiceRunning(navigation.getLocationServiceClass())
    }

    private fun onTrackingScheduled() {
        startService(navigation.getLocationServiceClass())
    }

    private fun scheduleTrackingWithBackgroundPermission() {
        if (hasFineLocationPermission() && hasBackgroundLocationPermission()) {
            if (shouldScheduleTracking()) {
                val name = navigation.getLocationServiceClass().name

                // Fifteen minutes is WorkManager's smallest periodic interval. The worker receives
                // the service class name as input data.
                PeriodicWorkRequest.Builder(TrackingWorker::class.java, 15, TimeUnit.MINUTES)
                    .addTag("TrackingWorker")
                    .setInputData(TrackingWorker.buildInputData(name))
                    .build().also {
                        // With a unique name and KEEP, an already enqueued TrackingWorker stays
                        // and this new request is dropped, so repeated calls do not stack workers.
                        WorkManager
                            .getInstance(requireContext())
                            .enqueueUniquePeriodicWork(
                                "TrackingWorker",
                                ExistingPeriodicWorkPolicy.KEEP,
                                it
                            )
                    }

                // The service starts right away rather than waiting for the worker's first run.
                onTrackingScheduled()
            }

            // Home opens whenever permission is granted, whether or not tracking was scheduled.
            navigation.openHome()
        } else showPermissionDenied()
    }

    /**
     * Same steps as the Q path, but only fine location is checked.
     */
    private fun scheduleTracking() {
        if (hasFineLocationPermission()) {
            if (shouldScheduleTracking()) {
                val name = navigation.getLocationServiceClass().name

                PeriodicWorkRequest.Builder(TrackingWorker::class.java, 15, TimeUnit.MINUTES)
                    .addTag("TrackingWorker")
                    .setInputData(TrackingWorker.buildInputData(name))
                    .build().also {
                        WorkManager
                            .getInstance(requireContext())
                            .enqueueUniquePeriodicWork(
                                "TrackingWorker",
                                ExistingPeriodicWorkPolicy.KEEP,
                                it
                            )
                    }

                onTrackingScheduled()
            }

            navigation.openHome()
        } else showPermissionDenied()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        enableHomeAsUp()
        observeState()
        // Runs after observeState, so the observers are in place when the view model reports the
        // travel state.
        tokenViewModel.validateTravelRunning()
        // Binding expressions that read LiveData update only while a lifecycle owner is set.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
