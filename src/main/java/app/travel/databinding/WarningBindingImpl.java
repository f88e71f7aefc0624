/*
 * Binds the warning layout, which has no variables and no observed data, so a binding pass only
 * clears the dirty flag. mapBindings fills four slots: the root at 0 and, through the id table,
 * the icon, message and button at 1 to 3. The constructor hands those views to the base class and
 * then requests the first pass.
 */
package app.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import travel.binding.ViewIds;

public class WarningBindingImpl extends WarningBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.warning_icon, 1);
        viewsWithIds.put(ViewIds.message, 2);
        viewsWithIds.put(ViewIds.button_acknowledgement, 3);
    }
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public WarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flag is what lets hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since executeBindings tests no bits.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    private WarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No LiveData is ever registered here, so no slot can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because the layout declares none.
        return false;
    }
}
