/*
 * Connects the message dialog layout to its base binding without variables or observed data. Views
 * are found by id once, a binding pass only clears the dirty flag, and invalidateAll sets that
 * flag and requests a rebind.
 */
package app.product.binding.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.product.binding.ViewIds;

public class MessageDialogBindingImpl extends MessageDialogBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps message, cancel and confirm to slots 1 to 3 of the 4-slot array. Slot 2 becomes
    // primaryText, slot 3 secondaryText and slot 1 the message argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.message, 1);
    sViewsWithIds.put(ViewIds.cancel, 2);
    sViewsWithIds.put(ViewIds.confirm, 3);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public MessageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MessageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Zero local fields are registered, so there is never a field change to handle.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is rejected with false.
    return false;
  }
}
