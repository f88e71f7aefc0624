/*
 * Permissions the barcode scanner needs before opening the camera: CAMERA only.
 */
package app.capture.ui

import android.Manifest

internal val barcodePermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
