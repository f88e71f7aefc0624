
/*
 * Module-internal View helpers; setPresent switches between VISIBLE and GONE, so a hidden view
 * takes no layout space.
 */
package app.ui.view

import android.view.View
import androidx.annotation.DrawableRes

internal fun View.setPresent(isPresent: Boolean) {
    visibility = if (isPresent) View.VISIBLE else View.GONE
}

internal fun View.updateBackgroundDrawable(@DrawableRes backgroundRes: Int) {
    setBackgroundResource(backgroundRes)
}
