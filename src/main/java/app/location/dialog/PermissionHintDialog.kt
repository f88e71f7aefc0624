/*
 * Shows a custom-layout alert dialog with a single OK button, hinting about location permission.
 * The caller's callback is passed through the factory and runs from onDismiss. It therefore fires
 * whenever the dialog is dismissed, not only when OK is pressed.
 */
package app.location.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.dialog.DrawableIds
import app.ui.dialog.LayoutIds
import app.ui.dialog.databinding.SingleTextDialogBinding

class PermissionHintDialog : DialogFragment() {

    private lateinit var binding: SingleTextDialogBinding
    private var callback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            LayoutIds.dialog_fragment_location_permission_hint, null, false
        )

        binding.okButton.setOnClickListener { _ -> dismiss() }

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

    /**
     * super runs before the callback, so the fragment's own dismissal handling comes first. The
     * callback stays null and is skipped if the factory was not used.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        callback?.invoke()
    }

    companion object Factory {
        fun newInstance(callback: () -> Unit) = PermissionHintDialog().apply { this.callback = callback }
    }
}
