/*
 * Resolves three dialog layouts to their binding classes for the data binding framework.
 * getDataBinder maps a layout id through LAYOUT_IDS to a local case number and checks that the
 * root view's tag names the expected layout. It then builds the matching binding or throws.
 * getLayoutId does the reverse lookup from tag to layout id, and collectDependencies returns
 * further mappers for the framework to consult for layouts this one does not handle.
 */
package app.ui.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.CoreDataBinderMapper;
import app.ui.dialog.databinding.LocationDialogBinding;
import app.ui.dialog.databinding.PermissionErrorDialogBinding;
import app.ui.dialog.databinding.WarningDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class DialogDataBinderMapper extends DataBinderMapper {
    public DialogDataBinderMapper() {
    }

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
     * for a layout this mapper does not handle.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

    static {
        LAYOUT_IDS.put(LayoutIds.dialog_fragment_location_permission_denied_hint, 1);
        LAYOUT_IDS.put(LayoutIds.dialog_fragment_location_permission_hint, 2);
        LAYOUT_IDS.put(LayoutIds.dialog_fragment_open_permissions_setting, 3);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For an unknown layout the tag is never read and null is returned. For a known
            // layout, a missing tag is an error rather than a miss.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Case 1 builds WarningDialogBinding, case 2 builds LocationDialogBinding and
                    // case 3 builds PermissionErrorDialogBinding. A tag that does not match the
                    // expected string throws IllegalArgumentException with the received tag.
                    if("layout/dialog_fragment_location_permission_denied_hint_0".equals(tag)) {
                        return new WarningDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_location_permission_denied_hint is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/dialog_fragment_location_permission_hint_0".equals(tag)) {
                        return new LocationDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_location_permission_hint is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/dialog_fragment_open_permissions_setting_0".equals(tag)) {
                        return new PermissionErrorDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_open_permissions_setting is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Every path of this overload ends in null. For a known layout, its only effect is the
        // RuntimeException when the first view has no tag.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null or unrecognised tag yields 0.
        if (tag != null) {
            if (tag.equals("layout/dialog_fragment_location_permission_denied_hint_0")) return LayoutIds.dialog_fragment_location_permission_denied_hint;
            if (tag.equals("layout/dialog_fragment_location_permission_hint_0")) return LayoutIds.dialog_fragment_location_permission_hint;
            if (tag.equals("layout/dialog_fragment_open_permissions_setting_0")) return LayoutIds.dialog_fragment_open_permissions_setting;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the two mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new CoreDataBinderMapper());
        return result;
    }
}
