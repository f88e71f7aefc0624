/*
 * Serves as the top-level data-binding mapper. It binds no layouts of its own and instead hands
 * back per-module mappers from collectDependencies. Its VIEW_IDS table is never filled, so both
 * getDataBinder overloads return null, getLayoutId returns 0 and convertBrIdToString returns null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray VIEW_IDS = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and this table is empty, so the tag check
    // below is never reached.
    int localizedLayoutId = VIEW_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = VIEW_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }


  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // Capacity 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.common.CommonDataBinderMapper());
    result.add(new app.shared.SharedDataBinderMapper());
    result.add(new app.core.CoreDataBinderMapper());
    result.add(new app.ui.events.EventsDataBinderMapper());
    result.add(new app.product.binding.ProductDataBinderMapper());
    result.add(new app.ui.dialog.DialogDataBinderMapper());
    result.add(new travel.binding.TravelDataBinderMapper());
    result.add(new app.capture.CaptureDataBinderMapper());
    result.add(new app.auth.AuthDataBinderMapper());
    return result;
  }
}
