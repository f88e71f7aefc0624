/*
 * Turns a layout id into the capture module's binding. The id is first narrowed to a local index,
 * then the root view's tag must match that layout before CameraBindingImpl or BarcodeBindingImpl
 * is built. Layout ids of other modules yield null, so a merged mapper can try the next one.
 * getLayoutId runs the same match backwards, from a tag.
 */
package app.capture;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes, checking each root view's tag first.
 */
public class CaptureDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each layout id to a local index. SparseIntArray.get gives 0 for an absent key, which is
     * why the indices start at 1 and the check below is "> 0".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(app.capture.R.layout.fragment_camera, 1);
        layoutIds.put(app.capture.R.layout.fragment_barcode, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A missing tag fails here with its own message, before any string is compared.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/fragment_camera_0".equals(tag)) {
                        return new app.capture.databinding.CameraBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_barcode_0".equals(tag)) {
                        return new app.capture.databinding.BarcodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_barcode is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Every multi-root request gets null, which leaves it to the other mappers.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag != null) {
            if (tag.equals("layout/fragment_camera_0")) return app.capture.R.layout.fragment_camera;
            if (tag.equals("layout/fragment_barcode_0")) return app.capture.R.layout.fragment_barcode;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Adds the library's base adapters mapper so that a merged mapper consults it as well.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
