/*
 * Takes a photo with CameraX, or copies one picked from the gallery, and hands the saved file to
 * the target fragment before navigating back. onCreateView checks camera permission and either
 * posts startCamera onto the view finder or requests it, then wires the capture, lens-switch and
 * gallery buttons. startCamera builds a preview and an image-capture use case for the current
 * lens, with an aspect ratio matched to the screen, and binds both to the view lifecycle. Captured
 * and picked images both go to a time-named JPEG in the first external media directory, or in the
 * app's files directory when that is unavailable.
 */
package app.capture.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera.ACTION_NEW_PICTURE
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.capture.R
import app.capture.databinding.CameraBinding
import app.core.format.DateFormatter
import app.core.log.Logger
import app.ui.fragment.BaseFragment
import app.ui.fragment.BindingProperty
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.koin.android.ext.android.get

class CameraFragment : BaseFragment() {

    private val binding by BindingProperty<CameraBinding>(this, R.layout.fragment_camera)

    /**
     * Null until startCamera first runs; until then the capture button does nothing.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Flipped by the switch button; it picks the camera for both use cases and decides whether
     * captures are mirrored.
     */
    private var lensFacing = CameraX.LensFacing.BACK
    /**
     * Captures are saved one at a time on this single thread, which also runs
     * imageCaptureCallback.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val logger: Logger = get()

    @SuppressLint("RestrictedApi")
    private fun bindClickListeners() {
        binding.captureButton.setOnClickListener {
            // Get a stable reference of the modifiable image capture use case
            val file = createOutputFile(createOutputDirectory())
            val metadata = ImageCapture.Metadata().apply {

                // Mirror image when using the front camera
                isReversedHorizontal = lensFacing == CameraX.LensFacing.FRONT
            }
            // takePicture writes the JPEG to file on executor and reports success or failure to
            // imageCaptureCallback.
            imageCapture?.apply { takePicture(file, metadata, executor, imageCaptureCallback) }
        }

        binding.switchButton.setOnClickListener {
            lensFacing =
                if (CameraX.LensFacing.FRONT == lensFacing) CameraX.LensFacing.BACK else CameraX.LensFacing.FRONT

            try {
                // The lookup comes before unbindAll, so a missing camera throws while the old use
                // cases are still bound; the error is only logged.
                CameraX.getCameraWithLensFacing(lensFacing)
                // The old use cases are unbound so startCamera can bind new ones for the other
                // lens.
                CameraX.unbindAll()
                startCamera()
            } catch (e: Exception) {
                logger.logError(e, "Error while using the camera")
            }
        }

        binding.galleryButton.setOnClickListener {
            val pickImage =
                Intent(Intent.ACTION_PICK).apply { type = "image/*" }
            // 1345 is the request code onActivityResult accepts for the picked image.
            startActivityForResult(pickImage, 1345)
        }
    }

    private fun startCamera() {
        // Get screen metrics used to choose the camera aspect ratio
        val metrics = DisplayMetrics().also { binding.viewFinder.display.getRealMetrics(it) }

        val screenAspectRatio = chooseAspectRatio(metrics.widthPixels, metrics.heightPixels)

        // Set up the view finder use case to display camera preview
        val previewConfig = PreviewConfig.Builder().apply {
            setLensFacing(lensFacing)
            setTargetAspectRatio(screenAspectRatio)
            // The display's current rotation decides how the preview and the saved images are
            // oriented.
            setTargetRotation(binding.viewFinder.display.rotation)
        }.build()

        val preview = Preview(previewConfig).also {
            it.setOnPreviewOutputUpdateListener(object : Preview.OnPreviewOutputUpdateListener {
                override fun onUpdated(output: Preview.PreviewOutput) {
                    val view = binding.viewFinder
                    val parent = view.parent as ViewGroup
                    // The view is detached and re-added before the new SurfaceTexture is set;
                    // index 0 keeps it drawn beneath its siblings.
                    parent.removeView(view)
                    parent.addView(view, 0)

                    view.setSurfaceTexture(output.surfaceTexture)
                }
            }
            )
        }

        // Set up the capture use case to allow users to take photos
        val imageCaptureConfig = ImageCaptureConfig.Builder().apply {
            setLensFacing(lensFacing)
            setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY)
            setTargetAspectRatio(screenAspectRatio)
            setTargetRotation(binding.viewFinder.display.rotation)
        }.build()

        // Replaced on every startCamera call, so after a lens switch the capture button uses the
        // new lens.
        imageCapture = ImageCapture(imageCaptureConfig)

        // Bind use cases to camera
        CameraX.bindToLifecycle(viewLifecycleOwner, preview, imageCapture)
    }

    private fun createOutputDirectory(): File {
        // Takes the first external media directory and creates fieldphotos in it; the result is
        // null when there is no such directory.
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, "fieldphotos").apply { mkdirs() }
        }
        // Falls back to the internal filesDir when there is no media directory or mkdirs left it
        // missing.
        return if (null != mediaDir && mediaDir.exists()) mediaDir else requireActivity().filesDir
    }

    private fun createOutputFile(directory: File): File {
        // Each name is the current time in milliseconds as DateFormatter renders it, plus .jpg.
        return File(directory, DateFormatter.formatMillis(System.currentTimeMillis()) + ".jpg")
    }

    private val imageCaptureCallback = object : ImageCapture.OnImageSavedListener {

        override fun onError(imageCaptureError: ImageCapture.ImageCaptureError, message: String, err: Throwable?) {
            // A failed capture is only logged, with the throwable when there is one; no result is
            // returned and the screen stays open.
            if (null != err) {
                logger.logError(err, message)
            } else {
                logger.logInfo(message)
            }
        }

        override fun onImageSaved(file: File) {
            // Before Android N the new photo is announced with the ACTION_NEW_PICTURE broadcast;
            // from N on nothing is sent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                requireActivity().sendBroadcast(Intent(ACTION_NEW_PICTURE, Uri.fromFile(file)))
            }
            returnImageResult(file)
        }
    }

    private fun returnImageResult(file: File) {
        val result = Intent().putExtra("image", file)

        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, result)

        navigation.goBack()
    }

    private fun chooseAspectRatio(width: Int, height: Int): AspectRatio {
        // Long side over short side, so orientation does not matter: 2340x1080 gives 2.17, which
        // is 0.39 from 16:9 (1.78) and 0.83 from 4:3 (1.33), so 16:9 is chosen; a tie goes to 4:3.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).also {
        // Whatever super returns is replaced by binding.root in the final let.
        if (hasCameraPermission()) {
            // Posting waits until the view finder is attached, so the display that startCamera
            // reads is available.
            binding.viewFinder.post { startCamera() }
        } else {
            ActivityCompat.requestPermissions(requireActivity(), cameraPermissions, 10)
        }

        // Listeners are bound whether or not permission has been granted yet.
        bindClickListeners()
    }.let { binding.root }

    private fun hasCameraPermission(): Boolean {
        return cameraPermissions.all { permission ->
            ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 10) {
            if (hasCameraPermission()) {
                binding.viewFinder.post { startCamera() }
            } else {
                Toast.makeText(requireActivity(), getString(R.string.permission), Toast.LENGTH_SHORT)
                    .show()
                // Without the permission a toast is shown and the screen closes, returning
                // nothing.
                navigation.goBack()

                logger.logWarning("Camera permission was not given by the user")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The activity also hands every result to every fragment, so only the gallery pick counts.
        if (resultCode == Activity.RESULT_OK && requestCode == 1345) {
            try {
                // The picked image, a file or content URI, is copied into a new photo file; no
                // result is returned when data or its URI is missing.
                data?.data?.let { uri ->
                    val file = createOutputFile(createOutputDirectory())
                    // If openInputStream returns null, nothing happens; use closes both streams
                    // even if the copy throws.
                    requireContext().contentResolver.openInputStream(uri)?.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                        // The result is returned only after the whole image has been copied.
                        returnImageResult(file)
                    }
                }
            } catch (e: FileNotFoundException) {
                // Only FileNotFoundException is caught here; it is logged and nothing is returned.
                get<Logger>().logError(e, "Failed take photo")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A capture still saving finishes; the worker thread then ends.
        executor.shutdown()
    }

    companion object {

        /**
         * Sets no target fragment, so returnImageResult delivers nothing unless the caller sets
         * one.
         */
        fun newInstance(): CameraFragment = CameraFragment()
    }
}
