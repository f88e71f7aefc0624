package app.navigation

import android.content.Intent
import app.ui.fragment.BaseFragment
import java.io.File

/**
 * Navigation and screen actions carried out by the host activity.
 */
interface MainNavigator {
    fun replaceFragment(fragment: BaseFragment, containerId: Int)

    fun openFragment(fragment: BaseFragment, containerId: Int)

    fun openFragmentWithTag(fragment: BaseFragment, container: Int, tag: String)

    fun getActivityClass(): Class<*>

    fun clearBackStack()

    fun popBackStack()

    /**
     * Calls onCompleted with a file from the shared list.
     */
    fun shareFiles(title: String, media: List<File>, onCompleted: (File) -> Unit)

    /**
     * Runs onReady once the navigator is ready for navigation.
     */
    fun runWhenReady(onReady: () -> Unit)

    fun openTokenFragment(fromSettings: Boolean = false)

    fun confirmAction(onSuccess: () -> Unit)

    /**
     * Runs the callback after the current transition has finished.
     */
    fun runAfterTransition(onTransactionFinished: () -> Unit)

    /**
     * An empty uuid is the default value.
     */
    fun openCreateOccurrenceFragment(uuid: String = "")

    fun startActivity(intent: Intent)

    fun getRootFragment(): BaseFragment

    fun getCurrentFragment(): BaseFragment

    fun hideKeyboard()

    fun openUrl(url: String)
}
