/*
 * Gives fragments shared helpers for navigation, toolbar, keyboard and services, each reaching the
 * host through requireActivity, so they must run only while the fragment is attached. The
 * MainNavigator is injected lazily with the host cast to FragmentNavigator, so the host must
 * implement that interface and the first use must follow attachment. The toolbar helpers cast the
 * host to AppCompatActivity and do nothing when it has no support action bar.
 */
package app.ui.fragment

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.R
import app.navigation.FragmentNavigator
import app.navigation.MainNavigator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

open class BaseFragment : Fragment() {

    protected val navigation: MainNavigator by inject {
        parametersOf(requireActivity() as FragmentNavigator)
    }

    protected fun goBackWithResult(requestCode: Int, resultCode: Int = Activity.RESULT_OK, data: Intent? = null) {
        // A target fragment receives the result directly through onActivityResult before the back
        // navigation; without one, the result is dropped.
        if (targetFragment != null) {
            targetFragment!!.onActivityResult(requestCode, resultCode, data)
        }

        navigation.goBack()
    }

    protected fun stopService(serviceName: Class<*>) {
        val serviceIntent = Intent(context, serviceName)
        requireContext().stopService(serviceIntent)
    }

    protected fun setToolbarTitle(title: String?) {
        val titleText = title ?: getString(R.string.default_toolbar_title)

        with(requireActivity() as AppCompatActivity) {
            supportActionBar?.title = titleText
            supportActionBar?.show()
        }
    }

    protected fun hideKeyboard() {
        val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(
                (requireActivity().currentFocus ?: View(requireActivity())).windowToken, 0
        )
    }

    protected fun enableHomeAsUp() {
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    protected fun hideToolbar() {
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    protected fun isServiceRunning(trackingServiceName: Class<*>): Boolean {
        // A missing activity service yields false; otherwise each reported running service is
        // compared by class name, so any running instance of the class counts.
        val activityManager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false

        for (service in activityManager.getRunningServices(Integer.MAX_VALUE)) {

            if (trackingServiceName.name == service.service.className) {
                return true
            }
        }

        return false
    }

    protected fun startService(serviceName: Class<*>) {
        val serviceIntent = Intent(requireContext(), serviceName)
        navigation.startService(serviceIntent)
    }

}
