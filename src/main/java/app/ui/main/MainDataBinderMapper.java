/*
 * Resolves the app module's three layouts, activity_home, fragment_home and fragment_splash, to
 * binding classes in this package. A layout id is narrowed to an index from 1 to 3, and the root's
 * tag is checked against that layout before the binding is built. Any other layout id returns
 * null. getLayoutId undoes the mapping, starting from a tag.
 */
package app.ui.main;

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
public class MainDataBinderMapper extends DataBinderMapper {
    /**
     * The capacity of 3 matches the three entries below; an id that is not listed reads back as 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(com.awarelog.bluebee.driverapp.R.layout.activity_home, 1);
        layoutIds.put(com.awarelog.bluebee.driverapp.R.layout.fragment_home, 2);
        layoutIds.put(com.awarelog.bluebee.driverapp.R.layout.fragment_splash, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: fragment_home's id gives 2, the tag must then be layout/fragment_home_0, and
        // TabPagerBindingImpl is returned. activity_home's id arriving with the splash tag throws
        // instead.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_home_0".equals(tag)) {
                        // The binding classes are unqualified and not imported, so they resolve in
                        // this package.
                        return new ToolbarContainerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new TabPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new AppLogoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Multi-root requests always return null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips all three comparisons and yields 0.
        if (tag != null) {
            if (tag.equals("layout/activity_home_0")) return com.awarelog.bluebee.driverapp.R.layout.activity_home;
            if (tag.equals("layout/fragment_home_0")) return com.awarelog.bluebee.driverapp.R.layout.fragment_home;
            if (tag.equals("layout/fragment_splash_0")) return com.awarelog.bluebee.driverapp.R.layout.fragment_splash;
        }
        return 0;
    }

    /**
     * No variable names are reported for any id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list that holds the library's base adapters mapper.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
