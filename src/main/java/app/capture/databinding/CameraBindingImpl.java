/*
 * Binds the camera layout, which has no variables. mapBindings fills five slots, and the
 * constructor hands slots 1 to 4 to the base class and clears the root's tag. executeBindings only
 * resets the dirty flags.
 */
package app.capture.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.capture.R;

/**
 * Binding with no variables; it only resolves the camera screen's views.
 */
public class CameraBindingImpl extends CameraBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids take slots 1 to 4 in the order CameraBinding's constructor takes them. Slot 0
        // is the root, so 5 slots are requested.
        sViewsWithIds.put(R.id.view_finder, 1);
        sViewsWithIds.put(R.id.capture_button, 2);
        sViewsWithIds.put(R.id.switch_button, 3);
        sViewsWithIds.put(R.id.gallery_button, 4);
    }
    private long dirtyFlags = -1;
    private final View rootLayout;
    public CameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private CameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[1] must be a TextureView; the cast throws ClassCastException if the layout puts
        // another view type under view_finder.
        super(bindingComponent, view, 0
            , (TextureView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            );
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        // The root's layout tag is cleared first, and setRootTag then links the root to this
        // binding.
        setRootTag(view);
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
        // Any variable id is refused, because the binding has no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
