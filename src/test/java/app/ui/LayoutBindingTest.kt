/*
 * Inflates every listed layout with DataBindingUtil under the app theme and checks that the
 * binding object is of the expected class. It then walks the binding's class chain by reflection
 * and asserts that each field holding a View or a nested binding is non-null. A layout missing
 * from the map is not checked, so a new layout needs its own entry.
 */
package app.ui

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.awarelog.bluebee.driverapp.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** Every layout inflates through the app's binder mappers into its binding class, each bound view found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // without the app's Koin graph
class LayoutBindingTest {

    /**
     * The binding class names differ from the layout names, for example fragment_home gives
     * TabPagerBinding, so each pair is listed by hand.
     */
    private val layouts = mapOf(
        R.layout.activity_home to app.ui.main.ToolbarContainerBinding::class.java,
        R.layout.fragment_home to app.ui.main.TabPagerBinding::class.java,
        R.layout.fragment_splash to app.ui.main.AppLogoBinding::class.java,
        R.layout.loading to app.ui.loading.LoadingBinding::class.java,
        R.layout.fragment_token to br.com.belvaza.mobile.authenticate.databinding.FragmentTokenBinding::class.java,
        R.layout.fragment_travel to app.travel.databinding.TravelListBinding::class.java,
        R.layout.view_holder_initial_travel to app.travel.databinding.ViewHolderInitialTravelBinding::class.java,
        R.layout.view_holder_middle_travel to app.travel.databinding.ViewHolderMiddleTravelBinding::class.java,
        R.layout.view_holder_final_travel to app.travel.databinding.ViewHolderFinalTravelBinding::class.java,
        R.layout.dialog_travel_notification to app.travel.databinding.WarningBaseBinding::class.java,
        R.layout.fragment_events to app.ui.binding.CommentsSectionBindingBase::class.java,
        R.layout.view_holder_event to app.ui.binding.EventItemBindingBase::class.java,
        R.layout.view_holder_photo to app.ui.binding.PhotoHolderBinding::class.java,
        R.layout.view_holder_comment_update to app.ui.binding.CommentUpdateItemBindingBase::class.java,
        R.layout.fragment_event_detail to app.ui.binding.ListBindingBase::class.java,
        R.layout.fragment_create_event to app.ui.binding.FormBindingBase::class.java,
        R.layout.dialog_fragment_offline_event_hint to app.ui.binding.DialogBindingBase::class.java,
        R.layout.fragment_validate_product to app.product.binding.views.DeliveryFragmentBaseBinding::class.java,
        R.layout.view_holder_product to app.product.binding.views.ProductItemBinding::class.java,
        R.layout.view_holder_gallery_photo to app.product.binding.views.GalleryPhotoItemBinding::class.java,
        R.layout.dialog_fragment_gallery to app.product.binding.views.GalleryDialogBaseBinding::class.java,
        R.layout.dialog_fragment_confirm_product to app.product.binding.views.MessageDialogBaseBinding::class.java,
        R.layout.dialog_fragment_location_permission_hint to app.ui.dialog.databinding.SingleTextDialogBinding::class.java,
        R.layout.dialog_fragment_location_permission_denied_hint to app.ui.dialog.databinding.DialogBinding::class.java,
        R.layout.dialog_fragment_open_permissions_setting to app.ui.dialog.databinding.ErrorDialogBinding::class.java,
        R.layout.fragment_camera to app.capture.databinding.CameraBinding::class.java,
        R.layout.fragment_barcode to app.capture.databinding.BarcodeBinding::class.java,
    )

    @Test
    fun everyLayoutInflatesIntoItsBindingWithItsViews() {
        // The theme wrapper lets attributes that the layouts take from the theme resolve during
        // inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        layouts.forEach { (layout, type) ->
            val name = RuntimeEnvironment.getApplication().resources.getResourceEntryName(layout)
            // DataBindingUtil.inflate returns null for a layout that is not a binding layout, and
            // checkNotNull then fails with the layout's name.
            val binding = checkNotNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)) { name }
            // isInstance accepts a generated subclass of the expected binding class.
            assertTrue("$name gives ${binding.javaClass}", type.isInstance(binding))
            // The walk starts at the concrete class and stops before ViewDataBinding, so fields of
            // both the generated subclass and its base are checked. ViewDataBinding's own internal
            // fields are skipped. isAccessible lets private fields be read.
            generateSequence<Class<*>>(binding.javaClass) { it.superclass }.takeWhile { it != ViewDataBinding::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name: ${it.name}", it.apply { isAccessible = true }.get(binding)) }
        }
    }
}
