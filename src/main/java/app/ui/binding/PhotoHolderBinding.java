/*
 * Declares the binding type for the view_holder_photo layout: two bound views, three variables (a
 * remove listener, a file and a selected flag) and abstract setters that a concrete subclass
 * implements. The static inflate methods inflate that layout and cast the resulting binding to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.events.EventsLayoutIds;
import app.event.ui.AttachmentRemoveListener;

import java.io.File;

public abstract class PhotoHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the last value given to setPhoto; the subclass reads it when the title view is clicked.
   */
  protected AttachmentRemoveListener mPhoto;

  protected File mFile;

  protected Boolean mSelected;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed on to
   * ViewDataBinding.
   */
  protected PhotoHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public abstract void setPhoto(@Nullable AttachmentRemoveListener photo);

  public abstract void setFile(@Nullable File file);

  public abstract void setSelected(@Nullable Boolean selected);

  @NonNull
  public static PhotoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the mapper for view_holder_photo builds a PhotoHolderBinding
    // subclass.
    return (PhotoHolderBinding)ViewDataBinding.inflateInternal(inflater, EventsLayoutIds.view_holder_photo, root, attachToRoot, component);
  }
}
