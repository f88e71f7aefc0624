/*
 * Permissions CameraFragment checks and requests before starting CameraX: CAMERA only.
 */
package app.capture.ui

import android.Manifest

internal val cameraPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
