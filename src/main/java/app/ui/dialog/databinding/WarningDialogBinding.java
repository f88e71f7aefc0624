/*
 * Binds the warning dialog layout. The public constructor maps views from the root, and the
 * private one casts the array slots to views for DialogBinding and then requests a first rebind.
 * No variables are accepted and no fields are observed, so hasPendingBindings is true only between
 * invalidateAll and the next executeBindings.
 */
package app.ui.dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ResourceIds;

public class WarningDialogBinding extends DialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final ConstraintLayout mRootView;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.warning_icon, 1);
    sViewsWithIds.put(ResourceIds.message, 2);
    sViewsWithIds.put(ResourceIds.cancel, 3);
    sViewsWithIds.put(ResourceIds.retry, 4);
  }

  public WarningDialogBinding(DataBindingComponent bindingComponent,
      View root) {
    // Array size 5 holds the root at slot 0 and warning_icon, message, cancel and retry at slots 1
    // to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  private WarningDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes cancel, message, retry and icon, so the slots go 3, 2, 4, 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        );
    this.mRootView = (ConstraintLayout) bindings[0];
    // Clears the root's own tag; setRootTag below then ties the root to this binding so the
    // binding can be looked up from the view.
    this.mRootView.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0x0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
