package app.ui.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for single-button dialogs; only the OK button is stored, while iconView and messageView are
 * accepted and dropped.
 */
public abstract class SingleTextDialogBinding extends ViewDataBinding {
  public final TextView okButton;

  protected SingleTextDialogBinding(Object _bindingComponent, View _root,
      int localFieldCount, TextView okButton, ImageView iconView,
      TextView messageView) {
    super(_bindingComponent, _root, localFieldCount);
    this.okButton = okButton;
  }
}
