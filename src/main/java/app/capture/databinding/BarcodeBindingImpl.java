/*
 * Binds the barcode layout, which has no variables. Construction finds the surface view. The
 * dirty-flag cycle still runs, but executeBindings has nothing to write and only clears the flags.
 */
package app.capture.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.capture.R;

/**
 * Binding with no variables; it only resolves the preview surface.
 */
public class BarcodeBindingImpl extends BarcodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The surface view goes to slot 1. Slot 0 holds the root, hence the 2 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.surface_view, 1);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;
    private final View rootLayout;
    public BarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private BarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (SurfaceView) bindings[1]
            );
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves one pending bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding declares no variables, so every id is refused.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
