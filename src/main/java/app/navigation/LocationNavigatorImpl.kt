/*
 * Turns each navigation request into a fragment or dialog built by its factory and hands it to the
 * wrapped FragmentNavigator. Fragments go through openFragment, dialogs through showDialog with a
 * string tag, and foreground services through launchForegroundService. A few methods only build
 * and return a fragment or class for the caller to place. Screens that report back get a target
 * fragment and request code before they are opened. The class keeps no state beyond the navigator
 * it wraps.
 */
package app.navigation

import android.content.Intent
import app.capture.ui.BarcodeFragment
import app.capture.ui.CameraFragment
import app.event.ui.CreateEventFragment
import app.event.ui.OfflineEventHintDialog
import br.com.belvaza.mobile.home.HomeFragment
import app.location.dialog.PermissionDeniedDialog
import app.location.dialog.PermissionHintDialog
import app.location.dialog.SettingsDialog
import app.product.validate.GalleryDialog
import app.product.validate.ValidateProductFragment
import app.travel.ui.TravelFragment
import app.ui.fragment.BaseFragment
import app.ui.logging.EventDetailFragment
import br.com.belvaza.mobile.tracking.service.LocationService
import event.list.ui.EventListFragment
import java.io.File
import token.fragment.TokenFragment

class LocationNavigatorImpl(private val baseNavigation: FragmentNavigator) : MainNavigator {

    /**
     * Only this method passes a back-stack choice through; the other openFragment calls rely on
     * the navigator's default.
     */
    override fun openToken(addToBackStack: Boolean) {
        val fragment = TokenFragment.newInstance()
        baseNavigation.openFragment(fragment, addToBackStack)
    }

    override fun openHome() {
        baseNavigation.openFragment(HomeFragment())
    }

    override fun goBack() {
        baseNavigation.goBack()
    }

    override fun getLocationServiceClass(): Class<*> {
        return LocationService::class.java
    }

    override fun openCreateEvent(eventId: String) {
        val fragment = CreateEventFragment.newInstance(eventId)
        baseNavigation.openFragment(fragment)
    }

    /**
     * Returns a fresh instance without opening it, so the caller decides where it goes.
     */
    override fun getEventListFragment(): EventListFragment {
        return EventListFragment.newInstance()
    }

    /**
     * The target is set before opening so a result can be delivered back to targetFragment under
     * requestCode.
     */
    override fun openValidateProduct(targetFragment: BaseFragment, requestCode: Int, locationId: String) {
        val fragment = ValidateProductFragment.newInstance(locationId)
        fragment.setTargetFragment(targetFragment, requestCode)
        baseNavigation.openFragment(fragment)
    }

    override fun showPermissionDeniedDialog(callback: () -> Unit) {
        val dialog = PermissionDeniedDialog.newInstance { callback() }
        // The permission-denied, permission-hint and settings dialogs all share this one tag
        // string.
        baseNavigation.showDialog(dialog, "LOCATION_PERMISSION_DIALOG_HINT_TAG")
    }

    override fun openBarcode(targetFragment: BaseFragment, requestCode: Int) {
        // Unlike openCamera, the target and request code go to the factory method rather than to
        // setTargetFragment.
        val fragment = BarcodeFragment.newInstance(targetFragment, requestCode)
        baseNavigation.openFragment(fragment)
    }

    override fun openCamera(targetFragment: BaseFragment, requestCode: Int) {
        val fragment = CameraFragment.newInstance()
        fragment.setTargetFragment(targetFragment, requestCode)
        baseNavigation.openFragment(fragment)
    }

    override fun getTravelFragment(): TravelFragment {
        return TravelFragment.newInstance()
    }

    override fun showOfflineEventDialog(callback: () -> Unit) {
        val dialog = OfflineEventHintDialog.newInstance(callback)
        baseNavigation.showDialog(dialog, "OFFLINE_EVENT_DIALOG_HINT_TAG")
    }

    override fun showPermissionHintDialog(callback: () -> Unit) {
        val dialog = PermissionHintDialog.newInstance { callback() }
        baseNavigation.showDialog(dialog, "LOCATION_PERMISSION_DIALOG_HINT_TAG")
    }

    override fun showSettingsDialog() {
        val dialog = SettingsDialog.newInstance()
        baseNavigation.showDialog(dialog, "LOCATION_PERMISSION_DIALOG_HINT_TAG")
    }

    /**
     * The intent is handed over unchanged for the navigator to start as a foreground service.
     */
    override fun startService(service: Intent) {
        baseNavigation.launchForegroundService(service)
    }

    override fun openEventDetail(eventId: String) {
        val fragment = EventDetailFragment.newInstance(eventId)
        baseNavigation.openFragment(fragment)
    }

    /**
     * The photo list and removePhoto callback are handed to the dialog unchanged.
     */
    override fun showGallery(productId: String, photos: List<File>, removePhoto: (File) -> Unit) {
        val dialog = GalleryDialog.newInstance(productId, photos, removePhoto)
        baseNavigation.showDialog(dialog, "GALLERY_PHOTO_DIALOG_HINT_TAG")
    }
}
