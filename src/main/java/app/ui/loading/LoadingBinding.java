/*
 * Abstract binding for a layout with a progress indicator, holding a nullable loading flag that
 * subclasses apply and update through setLoading.
 */
package app.ui.loading;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    protected Boolean loading;

    protected LoadingBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLoading(Boolean loading);
}
