/*
 * Binds a logo layout that has no expressions: it maps the root ConstraintLayout and the logo
 * image, and rebinding only clears its dirty flags. setViewModel and setVariable accept nothing,
 * so no value changes what is shown.
 */
package app.ui.main;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.awarelog.bluebee.driverapp.R;

public class AppLogoBindingImpl extends AppLogoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_logo, 1);
    }
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public AppLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root layout and slot 1 is the image found by R.id.app_logo.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private AppLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules a first pass, which only resets dirtyFlags to 0 because there is nothing to
        // bind.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work between invalidateAll and the next executeBindings.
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
    public void setViewModel(app.splash.SplashState viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognized, so callers get false for every one.
        return false;
    }
}
