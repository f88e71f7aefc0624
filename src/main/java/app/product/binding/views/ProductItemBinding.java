/*
 * Declares a product row's view fields, its ProductView and ProductPhotoListener variables, and
 * static inflaters for the view_holder_product layout. The concrete binding created by inflation
 * fills the view fields. Callers then set the product and handler through the abstract setters,
 * whose implementations drive the row's contents.
 */
package app.product.binding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.product.binding.ProductLayoutIds;
import product.model.ProductView;
import app.product.validate.ProductPhotoListener;

public abstract class ProductItemBinding extends ViewDataBinding {
  public final ImageView badgeView;

  public final ImageView imageView;

  public final TextView nameView;

  public final TextView priceView;

  public final TextView quantityView;

  public final TextView statusView;

  protected ProductView product;

  protected ProductPhotoListener handler;

  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeView, Guideline guideline, ImageView imageView, TextView nameView,
      TextView priceView, TextView quantityView, Barrier barrier2, TextView statusView,
      Barrier barrier, ImageView imageView3, Guideline guideline3, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.imageView = imageView3;
    this.nameView = nameView;
    this.priceView = priceView;
    this.quantityView = quantityView;
    this.statusView = statusView;
  }

  public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates view_holder_product and returns its generated binding. The cast
    // relies on that layout's binding type being this class.
    return (ProductItemBinding) ViewDataBinding.inflateInternal(inflater, ProductLayoutIds.view_holder_product, root, attachToRoot, component);
  }

  /**
   * Setting the product or handler is expected to mark the binding dirty in the implementation, so
   * the row updates on the next binding pass.
   */
  public abstract void setProduct(ProductView product);

  public abstract void setHandler(ProductPhotoListener handler);

}
