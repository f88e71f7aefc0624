/*
 * Binds the permission error dialog layout. The public constructor maps the root's views into an
 * array, and the private one casts each slot and hands the views to ErrorDialogBinding. It then
 * calls invalidateAll to request a first rebind, which only clears the dirty flag because the
 * binding has no variables.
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

public class PermissionErrorDialogBinding extends ErrorDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final ConstraintLayout mRootView;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.error_icon, 1);
    sViewsWithIds.put(ResourceIds.message, 2);
    sViewsWithIds.put(ResourceIds.cancel, 3);
    sViewsWithIds.put(ResourceIds.open_permission_settings, 4);
  }

  public PermissionErrorDialogBinding(DataBindingComponent bindingComponent,
      View root) {
    // Size 5 is the root in slot 0 plus the four ids mapped above to slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  private PermissionErrorDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing here is observed. Slots 3, 1, 2 and 4 give cancel, icon,
    // message and settings button, in the parent's parameter order.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts all ones so the binding counts as pending from the start; invalidateAll sets it to 1
   * and executeBindings clears it to 0.
   */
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
