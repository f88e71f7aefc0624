/*
 * Resolves the shared loading layout to LoadingBindingImpl after checking the root's tag, and maps
 * that tag back to the layout id. Any other layout id returns null, and so does every multi-root
 * request, so a merged mapper falls through to the other modules.
 */
package app.core;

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
public class CoreDataBinderMapper extends DataBinderMapper {
    /**
     * A single entry: the loading layout's id maps to index 1, and an absent key reads as 0, which
     * means the layout is not this module's.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(app.common.R.layout.loading, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // Untagged roots fail here, before the tag comparison is reached.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/loading_0".equals(tag)) {
                        return new app.ui.loading.LoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag != null) {
            if (tag.equals("layout/loading_0")) return app.common.R.layout.loading;
        }
        // A null or unknown tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
        // Declares the library's base adapters mapper as a dependency, so the merged mapper
        // includes it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
