package app.capture.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the barcode screen: the surface the camera preview is drawn on.
 */
public abstract class BarcodeBinding extends ViewDataBinding {

    public final SurfaceView surfaceView;

    /**
     * The subclass takes the surface view from its mapped bindings array and passes it in here.
     */
    protected BarcodeBinding(Object bindingComponent, View root, int localFieldCount, SurfaceView surfaceView) {
        super(bindingComponent, root, localFieldCount);
        this.surfaceView = surfaceView;
    }
}
