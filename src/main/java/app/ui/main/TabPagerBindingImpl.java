/*
 * Binding for the tab pager layout: it finds the tab layout and the pager by id, passes them to
 * the base class and tags the root. The layout declares no variables, so executeBindings only
 * clears the dirty flag and setVariable rejects every id.
 */
package app.ui.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.awarelog.bluebee.driverapp.R;
import com.google.android.material.tabs.TabLayout;

public class TabPagerBindingImpl extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root ConstraintLayout, 1 is the view with R.id.tab_layout and 2 is
        // the view with R.id.pager.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ViewPager2) bindings[2]
            , (TabLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // A single bit is enough because nothing else is tracked; any nonzero value keeps
            // hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
