package app.navigation

import android.content.Intent
import app.ui.fragment.BaseFragment
import java.io.File

/**
 * Navigation and screen actions carried out by the host activity.
 */
interface MainNavigator {
    fun openBarcode(targetFragment: BaseFragment, requestCode: Int)

    fun openCamera(targetFragment: BaseFragment, requestCode: Int)

    fun openValidateProduct(targetFragment: BaseFragment, requestCode: Int, locationId: String)

    fun getLocationServiceClass(): Class<*>

    fun openHome()

    fun goBack()

    /**
     * Calls removePhoto with each photo the user removes from the gallery.
     */
    fun showGallery(productId: String, photos: List<File>, removePhoto: (File) -> Unit)

    /**
     * Runs callback when the user asks to try the permission again.
     */
    fun showPermissionDeniedDialog(callback: () -> Unit)

    /**
     * The token screen is not added to the back stack by default.
     */
    fun openToken(addToBackStack: Boolean = false)

    fun showSettingsDialog()

    /**
     * Runs the callback once the user has read the hint.
     */
    fun showOfflineEventDialog(callback: () -> Unit)

    fun showPermissionHintDialog(callback: () -> Unit)

    /**
     * An empty event id is the default value.
     */
    fun openCreateEvent(eventId: String = "")

    fun startService(service: Intent)

    fun getEventListFragment(): BaseFragment

    fun getTravelFragment(): BaseFragment

    fun openEventDetail(eventId: String)
}
