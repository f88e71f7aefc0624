/*
 * Binds the location dialog layout. The public constructor maps the root's views into an array,
 * and the private one casts each slot to its view type and hands the views to
 * SingleTextDialogBinding. It then marks the binding dirty. With no variables or observed fields,
 * a rebind only clears the dirty flag.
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

public class LocationDialogBinding extends SingleTextDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final ConstraintLayout mRootView;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 holds the root layout, so the
    // ids take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.location_icon, 1);
    sViewsWithIds.put(ResourceIds.message, 2);
    sViewsWithIds.put(ResourceIds.button_ok, 3);
  }

  public LocationDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Size 4 covers the root plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
        sViewsWithIds));
  }

  private LocationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is button_ok, slot 1 the icon and slot 2 the message, matching the order the parent
    // constructor expects.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    // Tags the root with this binding so the binding can be found from the view.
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
