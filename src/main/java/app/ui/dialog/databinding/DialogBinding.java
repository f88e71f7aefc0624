/*
 * Base binding for dialogs with cancel and retry buttons; a subclass finds the views and passes
 * them to this constructor, which keeps only the two buttons for callers.
 */
package app.ui.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView retryButton;

  protected DialogBinding(Object _bindingComponent, View _root,
      int localFieldCount, TextView cancelButton, TextView messageView,
      TextView retryButton, ImageView iconView) {
    super(_bindingComponent, _root, localFieldCount);
    this.cancelButton = cancelButton;
    this.retryButton = retryButton;
  }
}
