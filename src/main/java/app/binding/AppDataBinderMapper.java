/*
 * Serves as the app module's data binding mapper: it resolves no layouts itself and instead gives
 * the binding library a list of dependency mappers through collectDependencies. Its layoutIds
 * table is empty, so every lookup method here ends in a null or zero result.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinderMapper of the app module; it has no layouts of its own and only
 * lists the mappers of the other modules.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Created with no entries, and SparseIntArray.get returns 0 for a missing key, so the "> 0"
     * checks below never pass.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                         int layoutId) {
        // For any layoutId the local id is 0, so the tag check is skipped and the method returns
        // null.
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read, since reading it would throw.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // No tag is recognized by this mapper, so 0 comes back for every input.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 15 matches the fifteen mappers added below; a fresh instance of each is built
        // on every call, in the order they are added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.common.CommonDataBinderMapper());
        result.add(new app.auth.AuthDataBinderMapper());
        result.add(new app.profile.ProfileDataBinderMapper());
        result.add(new app.core.CoreDataBinderMapper());
        result.add(new app.ui.events.EventsDataBinderMapper());
        result.add(new app.map.MapDataBinderMapper());
        result.add(new app.settings.SettingsDataBinderMapper());
        result.add(new app.module.ModuleDataBinderMapper());
        result.add(new app.product.binding.ProductDataBinderMapper());
        result.add(new app.ui.dialog.DialogDataBinderMapper());
        result.add(new travel.binding.TravelDataBinderMapper());
        result.add(new app.history.HistoryDataBinderMapper());
        result.add(new shared.chat.ChatDataBinderMapper());
        result.add(new shared.notification.NotificationDataBinderMapper());
        return result;
    }

}
