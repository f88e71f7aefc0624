/*
 * Shows a custom-layout alert dialog that offers to open this app's page in the system settings.
 * Cancel only closes it. The settings button builds an application-details intent for the current
 * package, starts it and then dismisses. Unlike the other dialogs it takes no callback, so the
 * caller gets no signal about which button was used.
 */
package app.location.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.dialog.DrawableIds
import app.ui.dialog.LayoutIds
import app.ui.dialog.databinding.ErrorDialogBinding

class SettingsDialog : DialogFragment() {

    private lateinit var binding: ErrorDialogBinding

    /**
     * The data URI takes the form package:<packageName>, which tells the details-settings action
     * whose page to open.
     */
    private fun openAppSettings() {
        val context = requireContext()
        Intent().run {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
            startActivity(this)
        }
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            LayoutIds.dialog_fragment_open_permissions_setting, null, false
        )

        binding.cancelButton.setOnClickListener { _ -> dismiss() }
        binding.permissionSettingsButton.setOnClickListener { _ -> openAppSettings() }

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
        fun newInstance() = SettingsDialog()
    }
}
