/*
 * Shows a confirm-or-cancel dialog, built from a data-binding layout placed inside an AlertDialog
 * with a rounded white background. The caller creates it through newInstance, which stores a
 * no-argument callback. The secondary button runs that callback and then closes the dialog, while
 * the primary button only closes it.
 */
package app.product.validate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import br.com.example.mobile.product.R
import app.product.binding.views.MessageDialogBaseBinding

class ConfirmProductDialog : DialogFragment() {

    private lateinit var binding: MessageDialogBaseBinding

    /**
     * Set only by newInstance. If it stays null, the safe call skips the confirm work and the
     * button just dismisses.
     */
    private var onConfirm: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_fragment_confirm_product,
            null, false
        )

        binding.secondaryText.setOnClickListener {
            // The callback runs before dismiss is requested.
            onConfirm?.invoke()
            dismiss()
        }

        binding.primaryText.setOnClickListener {
            dismiss()
        }

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)

        return builder.create().apply {
            this.window?.apply {
                this.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.white_background_rounded
                    )
                )
                // Drops the window title so only the inflated layout shows.
                this.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    companion object ConfirmProductDialogCompanion {

        fun newInstance(callback: () -> Unit) = ConfirmProductDialog().also {
            it.onConfirm = callback
        }
    }
}
