/*
 * Abstract binding for a layout with a logo image; subclasses must accept a SplashState through
 * setViewModel.
 */
package app.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AppLogoBinding extends ViewDataBinding {
    protected AppLogoBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(app.splash.SplashState viewModel);
}
