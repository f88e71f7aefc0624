/*
 * Abstract binding for a layout with a toolbar and a frame container, exposing the Toolbar as a
 * public final field.
 */
package app.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    protected ToolbarContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout layout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
