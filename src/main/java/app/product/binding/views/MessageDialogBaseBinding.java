/*
 * Holds the message dialog's two button texts as public final fields, filled by the binding
 * subclass. As the subclass passes them, primaryText is the cancel view and secondaryText the
 * confirm view.
 */
package app.product.binding.views;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageDialogBaseBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  protected MessageDialogBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView primaryText, TextView secondaryText, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
