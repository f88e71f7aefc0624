/*
 * Base binding for error dialogs with a cancel button and a permission-settings button; a subclass
 * finds the views and passes them in, and only these two buttons are kept as public fields.
 */
package app.ui.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorDialogBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView permissionSettingsButton;

  protected ErrorDialogBinding(Object _bindingComponent, View _root,
      int localFieldCount, TextView cancelButton, ImageView iconView,
      TextView messageView, TextView permissionSettingsButton) {
    super(_bindingComponent, _root, localFieldCount);
    this.cancelButton = cancelButton;
    this.permissionSettingsButton = permissionSettingsButton;
  }
}
