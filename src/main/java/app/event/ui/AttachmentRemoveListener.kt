/*
 * Callback that receives the possibly null file a user wants removed.
 */
package app.event.ui

import java.io.File

interface AttachmentRemoveListener {
    fun onRemoveRequested(file: File?)
}
