/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding for
 * this module's five layouts. A static table translates each resource id to a small local
 * constant. getDataBinder switches on that constant and accepts the view only if its tag names the
 * same layout. getLayoutId runs the reverse path, from tag string back to resource id, and
 * collectDependencies names further mappers.
 */
package app.product.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.product.binding.views.DeliveryFragmentBindingImpl;
import app.product.binding.views.GalleryDialogBindingImpl;
import app.product.binding.views.GalleryPhotoItemBindingImpl;
import app.product.binding.views.MessageDialogBindingImpl;
import app.product.binding.views.ProductCardBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local constants below. The table is filled
   * once in the static block, before any lookup.
   */
  private static final SparseIntArray VIEW_IDS = new SparseIntArray(5);

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 marks
   * a layout this mapper does not own.
   */
  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMPRODUCT = 1;

  private static final int LAYOUT_DIALOGFRAGMENTGALLERY = 2;

  private static final int LAYOUT_FRAGMENTVALIDATEPRODUCT = 3;

  private static final int LAYOUT_VIEWHOLDERGALLERYPHOTO = 4;

  private static final int LAYOUT_VIEWHOLDERPRODUCT = 5;
  static {
    VIEW_IDS.put(ProductLayoutIds.dialog_fragment_confirm_product, LAYOUT_DIALOGFRAGMENTCONFIRMPRODUCT);
    VIEW_IDS.put(ProductLayoutIds.dialog_fragment_gallery, LAYOUT_DIALOGFRAGMENTGALLERY);
    VIEW_IDS.put(ProductLayoutIds.fragment_validate_product, LAYOUT_FRAGMENTVALIDATEPRODUCT);
    VIEW_IDS.put(ProductLayoutIds.view_holder_gallery_photo, LAYOUT_VIEWHOLDERGALLERYPHOTO);
    VIEW_IDS.put(ProductLayoutIds.view_holder_product, LAYOUT_VIEWHOLDERPRODUCT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the view_holder_product resource id maps to 5 and reaches the last case, while
    // an id from another module maps to 0 and falls through to return null.
    int localizedLayoutId = VIEW_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected with RuntimeException. A non-null tag that names a different layout
      // is rejected inside its case with IllegalArgumentException.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_DIALOGFRAGMENTCONFIRMPRODUCT: {
            // Calling equals on the literal compares a tag of any type without a cast; a tag that
            // is not an equal String never matches.
            if ("layout/dialog_fragment_confirm_product_0".equals(tag)) {
              return new MessageDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_confirm_product is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFRAGMENTGALLERY: {
            if ("layout/dialog_fragment_gallery_0".equals(tag)) {
              return new GalleryDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_gallery is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVALIDATEPRODUCT: {
            if ("layout/fragment_validate_product_0".equals(tag)) {
              return new DeliveryFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_validate_product is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWHOLDERGALLERYPHOTO: {
            if ("layout/view_holder_gallery_photo_0".equals(tag)) {
              return new GalleryPhotoItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_gallery_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWHOLDERPRODUCT: {
            if ("layout/view_holder_product_0".equals(tag)) {
              return new ProductCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_product is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For owned layouts only the first view's tag is checked. No binding is built here, so the
    // result is null whenever no exception is thrown.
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
    // Inverse of the tag check in getDataBinder: "layout/view_holder_product_0" returns the
    // view_holder_product resource id, and null or any other string returns 0.
    if (tag != null) {
      if (tag.equals("layout/dialog_fragment_confirm_product_0")) return ProductLayoutIds.dialog_fragment_confirm_product;
      if (tag.equals("layout/dialog_fragment_gallery_0")) return ProductLayoutIds.dialog_fragment_gallery;
      if (tag.equals("layout/fragment_validate_product_0")) return ProductLayoutIds.fragment_validate_product;
      if (tag.equals("layout/view_holder_gallery_photo_0")) return ProductLayoutIds.view_holder_gallery_photo;
      if (tag.equals("layout/view_holder_product_0")) return ProductLayoutIds.view_holder_product;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable id is turned into a name here; the result is always null.
    return null;
  }


  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // Mappers for layouts this module uses but does not own; the capacity matches the three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.core.CoreDataBinderMapper());
    result.add(new app.ui.main.MainDataBinderMapper());
    return result;
  }
}
