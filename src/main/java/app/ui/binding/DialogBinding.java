/*
 * Binds a dialog layout that has a message view and a confirm view but no variables or observed
 * fields. The public constructor maps the inflated views into a three-slot array and passes the
 * confirm view up as primaryTextView. It then flags a full rebind. executeBindings only clears
 * that flag, so hasPendingBindings returns false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.R;

public class DialogBinding extends DialogBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its index in the bindings array, with the root at 0, message at 1 and
   * confirm at 2.
   */
  private static final SparseIntArray viewsWithIds;

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.message, 1);
    viewsWithIds.put(R.id.confirm, 2);
  }

  public DialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed fields, and bindings[2], the confirm view, becomes
    // primaryTextView.
    super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int variableId, Object variable, int bindingComponentLayoutId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
