/*
 * Resolves data-binding objects for five layouts. A layout resource id is turned into a small
 * index through layoutIds, the root view's tag is checked against the expected "layout/<name>_0"
 * string, and the matching binding implementation is built. getLayoutId goes the other way, from a
 * tag back to a layout resource. Layouts not in the table give null or 0, and collectDependencies
 * lists three further mappers. The static table is filled once at class load, before any method
 * can read it.
 */
package travel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.travel.databinding.TravelListBindingImpl;
import app.travel.databinding.ViewHolderFinalTravelBindingImpl;
import app.travel.databinding.ViewHolderInitialTravelBindingImpl;
import app.travel.databinding.ViewHolderMiddleTravelBindingImpl;
import app.travel.databinding.WarningBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class TravelDataBinderMapper extends DataBinderMapper {

  // Indices of the layouts this module can bind.
  private static final class LayoutIds {
    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so an index of 0
     * could not be told apart from an unknown layout.
     */
    static final int dialog_travel_notification = 1;
    static final int fragment_travel = 2;
    static final int view_holder_final_travel = 3;
    static final int view_holder_initial_travel = 4;
    static final int view_holder_middle_travel = 5;
  }

  // Maps a layout resource to its index in LayoutIds; 0 when unknown.
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(LayoutResources.dialog_travel_notification, LayoutIds.dialog_travel_notification);
    layoutIds.put(LayoutResources.fragment_travel, LayoutIds.fragment_travel);
    layoutIds.put(LayoutResources.view_holder_final_travel, LayoutIds.view_holder_final_travel);
    layoutIds.put(LayoutResources.view_holder_initial_travel, LayoutIds.view_holder_initial_travel);
    layoutIds.put(LayoutResources.view_holder_middle_travel, LayoutIds.view_holder_middle_travel);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {

    // For example, a layout id that was never put in the table gives 0, skips the whole block and
    // ends at the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read before the switch, so a missing tag fails with the same message for every
      // known layout, ahead of the per-layout string check.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LayoutIds.dialog_travel_notification: {
          // equals is called on the literal, so a tag that is not a String fails the comparison
          // and reaches the IllegalArgumentException, with the tag's toString in the message.
          if ("layout/dialog_travel_notification_0".equals(tag)) {
            return new WarningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_travel_notification is invalid. Received: " + tag);
        }
        case LayoutIds.fragment_travel: {
          if ("layout/fragment_travel_0".equals(tag)) {
            return new TravelListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_travel is invalid. Received: " + tag);
        }
        case LayoutIds.view_holder_final_travel: {
          if ("layout/view_holder_final_travel_0".equals(tag)) {
            return new ViewHolderFinalTravelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_final_travel is invalid. Received: " + tag);
        }
        case LayoutIds.view_holder_initial_travel: {
          if ("layout/view_holder_initial_travel_0".equals(tag)) {
            return new ViewHolderInitialTravelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_initial_travel is invalid. Received: " + tag);
        }
        case LayoutIds.view_holder_middle_travel: {
          if ("layout/view_holder_middle_travel_0".equals(tag)) {
            return new ViewHolderMiddleTravelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_middle_travel is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table; for a known layout each case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since that read would otherwise
    // throw.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and once it is present the method still returns
      // null, so no binding is produced from an array.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if (tag != null) {
      // Inverse of the tags checked in getDataBinder: the same five strings map back to the
      // resource ids put in layoutIds, and a null or unmatched tag returns 0.
      if (tag.equals("layout/dialog_travel_notification_0")) return LayoutResources.dialog_travel_notification;
      if (tag.equals("layout/fragment_travel_0")) return LayoutResources.fragment_travel;
      if (tag.equals("layout/view_holder_final_travel_0")) return LayoutResources.view_holder_final_travel;
      if (tag.equals("layout/view_holder_initial_travel_0")) return LayoutResources.view_holder_initial_travel;
      if (tag.equals("layout/view_holder_middle_travel_0")) return LayoutResources.view_holder_middle_travel;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every id maps to null; no name lookup is done.
    return null;
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, so the list never grows; each call builds
    // a new list with fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.core.CoreDataBinderMapper());
    result.add(new app.ui.main.MainDataBinderMapper());
    return result;
  }
}
