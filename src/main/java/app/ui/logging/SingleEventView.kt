/*
 * Display model for one event; typeColor may hold a drawable or a color id.
 */
package app.ui.logging

import androidx.annotation.StringRes
import app.log.EventComment

data class SingleEventView(val description: String, @StringRes val type: Int, val typeColor: Int, val comments: List<EventComment>)
