/*
 * A dialog fragment that shows the travel notification layout inside an AlertDialog and reports
 * when it is dismissed. The callback field is set only in newInstance, so the fragment should be
 * built through it. onCreateDialog inflates the layout, makes the title view dismiss the dialog
 * and styles the window. onDismiss then forwards to the callback.
 */
package travel.notification.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.travel.R
import app.travel.databinding.WarningBaseBinding

class TravelNotificationDialog : DialogFragment() {

    private lateinit var binding: WarningBaseBinding
    /**
     * Null when the fragment was created without newInstance; dismissal then invokes nothing.
     */
    private var onDismissCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Utiliza el LayoutInflater del activity para inflar el layout
        val inflater = LayoutInflater.from(activity)
        // Declara el binding utilizando DataBindingUtil.inflate
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_travel_notification, null, false)
        // Acceso directo a la vista específica en el layout
        binding.titleView.setOnClickListener {
            // Tapping the title closes the dialog, which reaches onDismiss and so the callback.
            dismiss()
        }

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)  // Establece la vista raíz del layout como el contenido del diálogo
            .create()

        // If the window is null, neither the background nor the title feature is applied.
        dialog.window?.apply {
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.white_background_rounded
                )
            )
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class handling; a null callback is skipped.
        onDismissCallback?.invoke()
    }

    companion object Factory {

        fun newInstance(callback: () -> Unit): TravelNotificationDialog {
            val dialog = TravelNotificationDialog()
            dialog.onDismissCallback = callback
            return dialog
        }
    }
}
