/*
 * Pairs a numeric id with an optional file; equality covers both.
 */
package app.event.ui

import java.io.File

data class AttachmentFile(val id: Int, val file: File?)
