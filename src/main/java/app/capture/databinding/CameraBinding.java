/*
 * Base of the camera binding: it stores the four views the implementation resolves, as final
 * fields that anyone holding the binding can read.
 */
package app.capture.databinding;

import android.view.TextureView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the camera screen: the preview and the capture, switch-lens and gallery buttons.
 */
public abstract class CameraBinding extends ViewDataBinding {

    public final TextureView viewFinder;

    public final View captureButton;

    public final View switchButton;

    public final View galleryButton;

    /**
     * The parameter order must match the casts in CameraBindingImpl, which passes slots 1 to 4 in
     * this order.
     */
    protected CameraBinding(Object bindingComponent, View root, int localFieldCount, TextureView viewFinder,
            View captureButton, View switchButton, View galleryButton) {
        super(bindingComponent, root, localFieldCount);
        this.viewFinder = viewFinder;
        this.captureButton = captureButton;
        this.switchButton = switchButton;
        this.galleryButton = galleryButton;
    }
}
