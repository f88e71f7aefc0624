/*
 * Declares screen navigation operations: opening fragments with back-stack control, going back,
 * starting activities, showing tagged dialogs and launching foreground services.
 */
package app.navigation

import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.ui.fragment.BaseFragment

interface FragmentNavigator {
    fun openFragment(
        fragment: BaseFragment,
        addToBackStack: Boolean = true,
        clearBackStack: Boolean = false
    )

    fun goBack()

    fun startActivity(intent: Intent)

    fun showDialog(dialog: DialogFragment, tag: String)

    fun launchForegroundService(serviceIntent: Intent)
}
