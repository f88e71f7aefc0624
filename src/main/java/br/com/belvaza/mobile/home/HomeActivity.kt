/*
 * Single-container host that carries out fragment navigation for the app: openFragment replaces
 * whatever is in fragmentContainer, optionally clearing the back stack first or adding an entry,
 * while dialogs and foreground service starts are handed to the platform. On a fresh start it
 * shows the splash fragment without a back stack entry. Activity results and permission results
 * are passed on to each fragment attached to the activity's fragment manager, and back navigation
 * finishes the activity once one entry or fewer remains.
 */
package br.com.belvaza.mobile.home

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.main.ToolbarContainerBinding
import app.splash.SplashFragment
import app.ui.fragment.BaseFragment
import app.navigation.FragmentNavigator
import com.awarelog.bluebee.driverapp.R

/**
 * The activity implements the [FragmentNavigator] so that it has the responsibility
 * to navigate inside the application.
 */
class HomeActivity : AppCompatActivity(), FragmentNavigator {

    private lateinit var binding: ToolbarContainerBinding

    private fun clearBackStack() {
        val backStackCount = supportFragmentManager.backStackEntryCount

        // popBackStack is asynchronous, so each call queues one pop; the count is read once before
        // the loop.
        for (i in 0 until backStackCount) {
            supportFragmentManager.popBackStack()
        }
    }

    private fun navigateToStart() {
        openFragment(SplashFragment.create(), addToBackStack = false)
    }

    override fun openFragment(
        fragment: BaseFragment,
        addToBackStack: Boolean,
        clearStack: Boolean
    ) {
        // The pops are queued before the new transaction is committed, so they run first and do
        // not remove the new fragment.
        if (clearStack) {
            clearBackStack()
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentContainer, fragment)

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.tag)
        }

        fragmentTransaction.commit()
    }

    override fun showDialog(fragment: DialogFragment, fragmentTag: String) {
        fragment.show(supportFragmentManager, fragmentTag)
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // At one entry or fewer the activity finishes instead of popping; for example, a count of
        // 1 finishes, and a count of 3 pops to 2.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)

        setSupportActionBar(binding.toolbar)

        // Fragments restored after recreation make this list non-empty, so the splash is added
        // only on a fresh start.
        if (supportFragmentManager.fragments.isEmpty()) {
            navigateToStart()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        for (fragment in supportFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun launchForegroundService(serviceIntent: Intent) {
        ContextCompat.startForegroundService(this, serviceIntent)
    }
}
