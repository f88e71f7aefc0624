/*
 * Holds the gallery dialog layout's three views, a close icon, a title and the photo list, as
 * public final fields that the binding subclass fills. The layout has no bound variables.
 */
package app.product.binding.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GalleryDialogBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final RecyclerView list;

  public final TextView title;

  protected GalleryDialogBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.title = title;
  }
}
