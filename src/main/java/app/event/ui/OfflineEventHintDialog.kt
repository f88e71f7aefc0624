/*
 * Hint dialog whose primary text view runs a caller-supplied action and then closes the dialog.
 * newInstance stores the action on the instance. onCreateDialog inflates the layout and attaches
 * the click handler. It then wraps the view in an AlertDialog with a rounded background and no
 * title bar.
 */
package app.event.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogBindingBase
import app.ui.events.R

class OfflineEventHintDialog : DialogFragment() {

    private lateinit var binding: DialogBindingBase

    /**
     * When no callback was set this stays null, and the click only dismisses.
     */
    private var onConfirm: (() -> Unit)? = null

    companion object {
        fun newInstance(callback: () -> Unit) = OfflineEventHintDialog().apply {
            onConfirm = callback
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent is given because the view is attached later through the builder's setView.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_fragment_offline_event_hint,
                null,
                false
            )
        binding.primaryTextView.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        val dialog = builder.create()
        // If the dialog has no window, the background and title settings are both skipped.
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.white_background_rounded
            )
        )
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

}
