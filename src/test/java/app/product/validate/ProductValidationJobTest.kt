/*
 * Robolectric tests that drive HomeActivity through a stop's product validation: photos from the
 * camera screen or the gallery, barcode scans, confirming, the map link and the location
 * permission dialogs. The helpers openStop, photo, scan and confirm act through the UI. The first
 * three wait until ValidateProductFragment is shown again, so tests can chain them. Results are
 * checked on screen texts, toasts, started intents, and the receipts and files app.server
 * received.
 */
package app.product.validate

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.util.SparseArray
import android.view.View
import app.capture.ui.BarcodeFragment
import app.capture.ui.CameraFragment
import br.com.belvaza.mobile.home.HomeActivity
import br.com.belvaza.mobile.home.HomeFragment
import com.awarelog.bluebee.driverapp.R
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.tripapi.TripApiStandIn
import testing.TestApp
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ProductValidationJobTest {

    // a device east of UTC, where the stops' morning times (UTC) fall in the afternoon
    private val app = TestApp(zone = "Asia/Tokyo")

    @After
    fun tearDown() = app.close()

    /** Logged in with [code], the current stop's products shown. */
    private fun openStop(code: String, product: String): HomeActivity = app.login(code).also {
        // Camera permission is granted before the stop opens, so the camera and barcode screens
        // reached later need no request answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.tap(it, "Open stop")
        // Waiting for the product's name as well as the screen makes sure the stop's products have
        // loaded.
        app.waitFor { app.shown(it) is ValidateProductFragment && product in app.texts(it) }
    }

    private fun photo(activity: HomeActivity) {
        activity.requireViewById<View>(R.id.camera_button).performClick()
        app.waitFor { app.shown(activity) is CameraFragment }
        // The capture button is found by its text, then the test waits for the camera screen to
        // give way to the validation screen.
        app.tap(activity, activity.getString(R.string.capture))
        app.waitFor { app.shown(activity) is ValidateProductFragment }
    }

    /** The barcode screen's detector reports [value] in two frames on its own thread, as its camera would. */
    private fun scan(activity: HomeActivity, value: String) {
        activity.requireViewById<View>(R.id.barcode_button).performClick()
        app.waitFor { app.shown(activity) is BarcodeFragment }
        val screen = app.shown(activity)!!
        // Reflection reaches the fragment's barcode detector and then Detector's Processor field,
        // so detections go straight to the screen's processor without a camera.
        val detector = screen.javaClass.getDeclaredMethod("getBarcodeDecoder").apply { isAccessible = true }.invoke(screen) as Detector<*>
        @Suppress("UNCHECKED_CAST")
        val processor = Detector::class.java.declaredFields.first { it.type == Detector.Processor::class.java }
            .apply { isAccessible = true }.get(detector) as Detector.Processor<Barcode>
        // join returns only after both frames are delivered.
        thread { repeat(2) { processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply {
            put(0, Barcode().apply { rawValue = value }) }, Frame.Metadata(), true)) } }.join()
        app.waitFor { app.shown(activity) is ValidateProductFragment }
    }

    private fun confirm(activity: HomeActivity) {
        app.tap(activity, activity.getString(R.string.confirm))
        // The confirm button opens a dialog whose own confirm button starts the validation.
        app.dialog().requireViewById<View>(R.id.confirm).performClick()
    }

    @Test
    fun `the camera screen's photo is added to a delivery product, shown in the gallery and removable`() {
        val activity = openStop("TRIP-2002", "Spare parts")
        photo(activity)
        app.waitFor { activity.getString(R.string.see_photos) in app.texts(activity) }

        app.tap(activity, activity.getString(R.string.see_photos))
        val gallery = app.dialog().window!!.decorView
        // Thumbnails are counted as image views with neither tag nor id. One photo was taken, so
        // one is expected.
        assertEquals(1, app.shownViews(gallery).count { it.tag == null && it is android.widget.ImageView && it.id == View.NO_ID })
        app.tap(gallery, activity.getString(R.string.remove))
        app.waitFor { activity.getString(R.string.see_photos) !in app.texts(activity) }
    }

    @Test
    fun `a picture picked from the gallery is added to the product`() {
        val activity = openStop("TRIP-2002", "Spare parts")
        activity.requireViewById<View>(R.id.camera_button).performClick()
        app.waitFor { app.shown(activity) is CameraFragment }
        app.tap(activity, activity.getString(R.string.gallery))
        val picked = Uri.parse("content://media/external/images/media/7")
        // A one-byte stream is registered under the picked URI so the app can read the image.
        shadowOf(activity.contentResolver).registerInputStream(picked, byteArrayOf(1).inputStream())
        // This answers the picker that the gallery tap started, with RESULT_OK and the URI as
        // data.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent,
            android.app.Activity.RESULT_OK, Intent().setData(picked))
        app.waitFor { app.shown(activity) is ValidateProductFragment && activity.getString(R.string.see_photos) in app.texts(activity) }
    }

    @Test
    fun `a confirm without the needed photos is refused, and the products with photos stay listed`() {
        (app.server.trips[1].stops[0].delivery as MutableList).add(TripApiStandIn.Product("444444", "Tyres", 1f, 1f, 1f, 1f, 1f, "2026 12 13"))
        // The stop now has a second delivery product, yet only one photo is taken before
        // confirming.
        val activity = openStop("TRIP-2002", "Spare parts")
        photo(activity)
        confirm(activity)
        app.waitFor { activity.getString(R.string.photo_needed) in app.texts(activity) }
        assertTrue(app.shown(activity) is ValidateProductFragment)
        assertTrue(listOf("Spare parts", "Tyres").all { it in app.texts(activity) })
        // A refused confirm posts nothing to the server.
        assertTrue(app.server.receipts.isEmpty())
    }

    @Test
    fun `a confirm whose photos fail to upload posts no receipt`() {
        val activity = openStop("TRIP-2002", "Spare parts")
        photo(activity)
        (activity.externalMediaDirs.toList() + activity.filesDir).forEach { dir -> dir.walk().filter { it.name.endsWith(".jpg") }.forEach { it.delete() } }
        // The captured jpg files were deleted just before, so the photo upload has no file to
        // send.
        confirm(activity)
        // real time for the upload to fail and a receipt to reach the stand-in, had one been sent
        repeat(10) { Thread.sleep(50); app.idle(50) }
        assertTrue(app.shown(activity) is ValidateProductFragment)
        assertTrue(app.server.receipts.isEmpty())
    }

    @Test
    fun `a scanned barcode checks a pickup product, and one matching no invoice is refused`() {
        val activity = openStop("TRIP-1001", "Boxes of tiles")
        scan(activity, "000")
        // A code that matches no invoice is refused with the invalid_barcode toast.
        app.waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.invalid_barcode) }
        scan(activity, "53776349676")
        app.waitFor { activity.getString(R.string.see_photos) in app.texts(activity) }
    }

    @Test
    fun `a full confirm uploads the photos, posts the receipt and moves to the next stop`() {
        val activity = openStop("TRIP-2002", "Spare parts")
        photo(activity)
        confirm(activity)
        // A successful confirm replaces the validation screen with HomeFragment showing the next
        // stop.
        app.waitFor { app.shown(activity) is HomeFragment && "Customer yard" in app.texts(activity) }

        val receipt = app.server.receipts.single()
        assertEquals("2002-1", receipt.stopId)
        assertEquals(1, app.server.files.size)
        // The uploaded file's key must appear in the receipt body, which is also the failure
        // message.
        assertTrue(receipt.body.toString(), app.server.files.keys.single() in receipt.body.toString())
    }

    @Test
    fun `the stop's map opens a map app at it`() {
        val activity = openStop("TRIP-2002", "Spare parts")
        assertTrue("2026-12-15 16:00" in app.texts(activity))
        app.tap(activity, "Map")
        // The map intent is a geo URI that carries the stop's coordinates both as position and as
        // query.
        assertEquals("geo:-23.9608,-46.3336?q=-23.9608,-46.3336", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun `without location permission, the permission dialogs lead where their buttons say`() {
        val activity = openStop("TRIP-2002", "Spare parts")
        photo(activity)
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // With both location permissions denied, confirm goes through the permission dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*location)
        // tracking not running (the flag defaults to running, and nothing in the app clears it)
        app.get<android.content.SharedPreferences>().edit().putBoolean("IS_LOCATION_SERVICE_RUNNING", false).commit()
        fun dialogButton(id: Int) {
            app.dialog().requireViewById<View>(id).performClick()
            // Each click is followed by 100 ms of idling so the next dialog or request can appear.
            app.idle(100)
        }
        // the system's permission screen answers the request the app started
        fun answer(result: Int, rationale: Boolean) {
            // The rationale flag set here decides which dialog follows the answer: retry when
            // true, app settings when false.
            location.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
            // Other started activities are skipped until the permission request is found.
            val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .first { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }.intent
            val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            assertEquals(location.toList(), names.toList())
            // Every requested permission receives the same result.
            shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
        }
        val denied = android.content.pm.PackageManager.PERMISSION_DENIED

        // the hint's OK asks for the permissions; a refusal the system still explains gets a retry
        confirm(activity)
        dialogButton(R.id.button_ok)
        answer(denied, rationale = true)
        dialogButton(R.id.retry)

        // a final refusal offers the app's settings
        answer(denied, rationale = false)
        dialogButton(R.id.open_permission_settings)
        // The settings screen opened is the app's details page, addressed by its package name.
        val settings = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.action == android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("package:${activity.packageName}", settings.dataString)

        // granted there, the next confirm validates the stop
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*location)
        confirm(activity)
        // A receipt reaching the server shows the stop was validated once the permissions were
        // granted.
        app.waitFor { app.server.receipts.isNotEmpty() }
    }
}
