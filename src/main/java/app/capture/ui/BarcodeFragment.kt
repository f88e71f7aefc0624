/*
 * Scans barcodes with the camera and returns the first decoded value to the fragment that opened
 * it. A barcode detector reading all formats is fed by a camera source, which starts when the
 * surface view's surface is created and stops when that surface is destroyed or the fragment
 * pauses. onResume either installs the detector processor and the surface callback or asks for
 * camera permission, and a granted request repeats that setup. The value goes back through the
 * target fragment's onActivityResult with its request code and RESULT_OK, and then the screen
 * navigates back.
 */
package app.capture.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.capture.R
import app.capture.databinding.BarcodeBinding
import app.core.log.Logger
import app.ui.fragment.BaseFragment
import app.ui.fragment.BindingProperty
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import org.koin.android.ext.android.get

class BarcodeFragment : BaseFragment() {
    private val logger: Logger = get()

    private val barcodeDecoder: BarcodeDetector by lazy {
        BarcodeDetector.Builder(requireContext())
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()
    }
    /**
     * Built on first access, which needs an attached fragment for requireContext; every frame it
     * captures goes to barcodeDecoder.
     */
    private val cameraSource: CameraSource by lazy {
        CameraSource.Builder(requireContext(), barcodeDecoder).apply {
            setRequestedPreviewSize(1920, 1080)
            setAutoFocusEnabled(true)
        }.build()
    }
    private val surfaceCallback = object : SurfaceHolder.Callback {

        override fun surfaceCreated(holder: SurfaceHolder) {
            // The camera starts only here, once a surface exists for the preview; onPause stops it
            // and a new surface starts it again.
            cameraSource.start(binding.surfaceView.holder)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            cameraSource.stop()
        }
    }

    private val binding by BindingProperty<BarcodeBinding>(this, R.layout.fragment_barcode)

    /**
     * Written on the detector's thread, which delivers frame after frame while the code is seen.
     */
    @Volatile
    private var barcodeFound = false

    private fun requestCameraPermission() {
        // Request code 10 is the value onRequestPermissionsResult looks for.
        ActivityCompat.requestPermissions(requireActivity(), barcodePermissions, 10)
    }

    private fun startBarcodeScanning() {
        // Runs on every resume and after a grant; each call sets the detector's processor again.
        barcodeDecoder.setProcessor(object : Detector.Processor<Barcode> {

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodeList = detections.detectedItems

                // Frames with no detections are ignored; only the first barcode of the first such
                // frame is returned, on the main thread.
                if (barcodeList.size() != 0 && !barcodeFound) {
                    // The flag is never reset, so one fragment instance returns at most one
                    // barcode, even while frames keep arriving before it closes.
                    barcodeFound = true
                    // valueAt(0) is the entry with the lowest key in the detections SparseArray.
                    val barcode = barcodeList.valueAt(0).rawValue
                    binding.root.post { returnBarcodeResult(barcode) }
                }
            }

            override fun release() {
            }
        })
    }

    private fun returnBarcodeResult(barcode: String) {
        val result = Intent()
            .putExtra("barcode", barcode)

        // With no target fragment the result is dropped, but the screen still closes.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, result)

        navigation.goBack()
    }

    private fun attachSurfaceCallback() {
        binding.surfaceView.holder.addCallback(surfaceCallback)
    }

    private fun hasCameraPermission(): Boolean {
        return barcodePermissions.all { permission ->
            ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()

        if (hasCameraPermission()) {
            startBarcodeScanning()
            attachSurfaceCallback()
        } else {
            requestCameraPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        cameraSource.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback first keeps later surface events from reaching a released camera
        // source.
        binding.surfaceView.holder.removeCallback(surfaceCallback)
        cameraSource.release()
        barcodeDecoder.release()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 10) {
            // The grant is rechecked directly rather than read from grantResults.
            if (hasCameraPermission()) {
                attachSurfaceCallback()
                startBarcodeScanning()
            } else {
                Toast.makeText(requireActivity(), getString(R.string.permission), Toast.LENGTH_SHORT)
                    .show()
                // On denial a toast is shown and the screen closes with no result.
                navigation.goBack()

                logger.logWarning("Camera permition was not given by the user")
            }
        }
    }

    companion object {

        /**
         * The request code given here is echoed back unchanged with the barcode result.
         */
        fun newInstance(targetFragment: BaseFragment, requestCode: Int): BaseFragment = BarcodeFragment()
            .apply {
                setTargetFragment(targetFragment, requestCode)
            }
    }
}
