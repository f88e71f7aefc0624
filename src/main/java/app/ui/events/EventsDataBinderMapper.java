/*
 * Maps the seven event-screen layouts to their binding classes. A static table turns each layout
 * resource id into a local number from 1 to 7. getDataBinder switches on that number and checks
 * the root view's tag before it constructs the binding, and getLayoutId does the reverse step from
 * tag string to resource id. collectDependencies names three further mappers that this one relies
 * on.
 */
package app.ui.events;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class EventsDataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local numbers starting at 1, because
     * SparseIntArray.get yields 0 for an unknown id and 0 must mean "not one of these layouts".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        layoutIds.put(EventsLayoutIds.dialog_fragment_offline_event_hint, 1);
        layoutIds.put(EventsLayoutIds.fragment_create_event, 2);
        layoutIds.put(EventsLayoutIds.fragment_event_detail, 3);
        layoutIds.put(EventsLayoutIds.fragment_events, 4);
        layoutIds.put(EventsLayoutIds.view_holder_comment_update, 5);
        layoutIds.put(EventsLayoutIds.view_holder_event, 6);
        layoutIds.put(EventsLayoutIds.view_holder_photo, 7);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                                         int layoutId) {
        // Example: a layoutId equal to EventsLayoutIds.fragment_events gives 4, the tag must then
        // be "layout/fragment_events_0", and an EventsListBinding is returned; an id outside the
        // table gives 0 and falls through to null.
        if (layoutIds.get(layoutId) > 0) {
            // The tag names which layout was inflated, so an untagged root cannot be matched and
            // fails before the switch.
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Case values are the ones put into layoutIds above.
            switch (layoutIds.get(layoutId)) {
                case 1: {
                    if ("layout/dialog_fragment_offline_event_hint_0".equals(view.getTag())) {
                        return new app.ui.binding.DialogBinding(bindingComponent, view);
                    }
                    // A view that has a tag, but not the exact string expected for this layout, is
                    // rejected rather than bound to a class built for another layout.
                    throw new IllegalArgumentException("The tag for dialog_fragment_offline_event_hint is invalid. Received: " + view.getTag());
                }
                case 2: {
                    if ("layout/fragment_create_event_0".equals(view.getTag())) {
                        return new app.ui.binding.FormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_event is invalid. Received: " + view.getTag());
                }
                case 3: {
                    if ("layout/fragment_event_detail_0".equals(view.getTag())) {
                        return new app.ui.binding.CommentsSectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + view.getTag());
                }
                case 4: {
                    if ("layout/fragment_events_0".equals(view.getTag())) {
                        return new app.ui.binding.EventsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + view.getTag());
                }
                case 5: {
                    if ("layout/view_holder_comment_update_0".equals(view.getTag())) {
                        return new app.ui.binding.CommentUpdateItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_comment_update is invalid. Received: " + view.getTag());
                }
                case 6: {
                    if ("layout/view_holder_event_0".equals(view.getTag())) {
                        return new app.ui.binding.EventItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_event is invalid. Received: " + view.getTag());
                }
                case 7: {
                    if ("layout/view_holder_photo_0".equals(view.getTag())) {
                        return new app.ui.binding.PhotoHolderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_photo is invalid. Received: " + view.getTag());
                }
            }
        }
        // Reached only for ids that are not in layoutIds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns early because views[0] is read below.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // This only checks that a known layout's first view carries a tag; for every input this
        // overload either throws or returns null.
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // This is the inverse of the table above: each recognized tag string, including its "_0"
        // suffix, maps back to its resource id, and a null or unmatched tag gives 0.
        if (tag != null) {
            if (tag.equals("layout/dialog_fragment_offline_event_hint_0")) return EventsLayoutIds.dialog_fragment_offline_event_hint;
            if (tag.equals("layout/fragment_create_event_0")) return EventsLayoutIds.fragment_create_event;
            if (tag.equals("layout/fragment_event_detail_0")) return EventsLayoutIds.fragment_event_detail;
            if (tag.equals("layout/fragment_events_0")) return EventsLayoutIds.fragment_events;
            if (tag.equals("layout/view_holder_comment_update_0")) return EventsLayoutIds.view_holder_comment_update;
            if (tag.equals("layout/view_holder_event_0")) return EventsLayoutIds.view_holder_event;
            if (tag.equals("layout/view_holder_photo_0")) return EventsLayoutIds.view_holder_photo;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }


    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added, and new instances are created on each call.
        List<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.core.CoreDataBinderMapper());
        result.add(new app.ui.main.MainDataBinderMapper());
        return result;
    }

}
