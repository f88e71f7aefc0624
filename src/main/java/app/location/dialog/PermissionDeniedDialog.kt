/*
 * Shows a custom-layout alert dialog saying location permission was denied. Cancel only closes it,
 * while retry runs the caller's callback first and then closes it. The callback comes in through
 * the factory and is kept in a field. onCreateDialog inflates the binding, sets a rounded white
 * window background and requests a window with no title.
 */
package app.location.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.dialog.DrawableIds
import app.ui.dialog.LayoutIds
import app.ui.dialog.databinding.DialogBinding

class PermissionDeniedDialog : DialogFragment() {

    private lateinit var binding: DialogBinding
    /**
     * Null when the fragment is created without the factory, and then retry only dismisses.
     */
    private var callback: (() -> Unit)? = null

    private fun invokeCallbackAndDismiss() {
        callback?.invoke()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            LayoutIds.dialog_fragment_location_permission_denied_hint, null, false
        )

        binding.cancelButton.setOnClickListener { _ -> dismiss() }
        binding.retryButton.setOnClickListener { invokeCallbackAndDismiss() }

        return AlertDialog.Builder(requireContext()).run {
            setView(binding.root)
            create()
        }.apply {
            window?.run {
                setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.white_background_rounded))
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    companion object Factory {
        fun newInstance(callback: () -> Unit) = PermissionDeniedDialog().apply { this.callback = callback }
    }
}
