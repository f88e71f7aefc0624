/*
 * Shows the splash screen, then asks for location access and moves on to the token screen. On view
 * creation it starts the view model's load and observes the result event. Each emission posts a
 * 400 ms callback that requests location permissions and opens the token screen. The permission
 * flow branches on API level, shows a toast instead of a dialog when Android reports that a
 * rationale is due, and runs again after a denial.
 */
package app.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.fragment.BaseFragment
import app.ui.fragment.BindingProperty
import app.ui.main.AppLogoBinding
import com.awarelog.bluebee.driverapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment() {
    /**
     * Inflates the splash layout lazily and, on setup, hands the view model's state to the binding
     * so the layout can read its live data.
     */
    private val binding by BindingProperty<AppLogoBinding>(this, R.layout.fragment_splash) { binding ->
        binding.setViewModel(splashViewModel.state)
    }
    private val splashViewModel by viewModel<SplashViewModel>()
    /**
     * Created with no argument, this handler posts to the looper of the thread that builds the
     * fragment; here it carries only the delayed navigation callback.
     */
    private val handler = Handler()

    companion object {
        fun create(): SplashFragment {
            return SplashFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The load starts before the observer below is attached; the fragment navigates only when
        // the state's result event fires.
        splashViewModel.loadBaseUrl()
        enableHomeAsUp()
        observeLoadingState()

        // Lets the data-bound layout follow live data updates while the view lifecycle is active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 456 is the request code used for the location permission request
        if (requestCode == 456) {
            // An empty result array means the request was interrupted; that case and a denial of
            // the first permission both restart the flow. On API 29 and up, the first entry is
            // background location because it is listed first in the request.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermissions()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message on this handler, including the
        // navigation callback.
        handler.removeCallbacksAndMessages(null)
    }

    private fun hasFineLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasBackgroundLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun observeLoadingState() {
        // The emitted value is ignored; any emission starts the delayed navigation.
        splashViewModel.state.result.observe(viewLifecycleOwner) {
            navigateAfterDelay()
        }
    }

    private fun navigateAfterDelay() {
        // The 400 ms delay keeps the splash visible; the callback is cancelled if the view is
        // destroyed meanwhile.
        handler.postDelayed({
            requestLocationPermissions()
            // Runs right after the request is sent, without waiting for the user's answer, because
            // the permission result arrives asynchronously.
            navigation.openToken()
        }, 400)
    }

    private fun isBackgroundLocationRequired(): Boolean {
        // Android 10 (API 29) made background location a separate permission, so from this level
        // on both permissions are requested together.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun requestLocationPermissions() {
        if (isBackgroundLocationRequired()) {
            if (!hasBackgroundLocationPermission() || !hasFineLocationPermission()) {
                // If a rationale is due for either permission, a toast is shown and no dialog is
                // requested; background location is checked first.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                ) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.location_permission),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.location_permission),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    456
                )
            }
        } else {
            if (!hasFineLocationPermission()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.location_permission),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        456
                    )
                }
            }
        }
    }
}
