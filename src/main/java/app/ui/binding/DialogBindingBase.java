/*
 * Base of the dialog binding: it runs the ViewDataBinding constructor and exposes its first
 * TextView argument as primaryTextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {

  public final TextView primaryTextView;

  protected DialogBindingBase(Object obj, View view, int i, TextView textView, TextView textView2) {
    super(obj, view, i);
    this.primaryTextView = textView;
  }
}
