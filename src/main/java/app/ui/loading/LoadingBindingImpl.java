/*
 * Binds the loading flag to the root FrameLayout by passing it to ViewExtensionsKt.setPresent.
 * setLoading stores the value and marks bit 0x1 dirty, and invalidateAll marks bit 0x2.
 * executeBindings takes those bits and pushes the unboxed flag into the container.
 */
package app.ui.loading;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LoadingBindingImpl extends app.ui.loading.LoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.ui.dialog.ResourceIds.loading_progress, 1);
    }
    /**
     * Starts as -1, so every bit is set and the first executeBindings applies the value; 0x1 means
     * loading changed and 0x2 means a full invalidation.
     */
    private long dirtyFlags = -1;
    private final android.widget.FrameLayout container;
    public LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: index 0 is the root FrameLayout and index 1 is the progress bar registered in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.ProgressBar) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // The layout tag on the container is cleared after mapping, and setRootTag(view) then
        // attaches this binding to the root view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while binding runs
            // marks a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                Boolean loading = this.loading;
        boolean viewPresentLoading = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null loading into false, so a flag that was never set shows the
            // container as not present; setLoading(true) sets flag 0x1 and leads to
            // setPresent(container, true).
            viewPresentLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.ui.view.ViewExtensionsKt.setPresent(this.container, viewPresentLoading);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites the flags rather than ORing them, but 0x2 alone still passes the 0x3
            // mask, so the next pass reapplies loading.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.core.LoadingBindingFlags.loading);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the loading variable id is accepted and reported with true; any other id gives
        // false.
        if (app.core.LoadingBindingFlags.loading == variableId) {
            setLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

}
