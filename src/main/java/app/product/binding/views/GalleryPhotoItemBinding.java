/*
 * Declares the gallery photo row's views, its photo file and removal handler variables, and static
 * inflaters for the view_holder_gallery_photo layout. Callers inflate it, then set the file and
 * the handler through the abstract setters that the implementation provides.
 */
package app.product.binding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.io.File;

import app.product.binding.ProductLayoutIds;
import app.product.validate.GalleryPhotoListener;

public abstract class GalleryPhotoItemBinding extends ViewDataBinding {
  public final ImageView photoImage;

  public final TextView removeButton;

  protected File photoFile;

  protected GalleryPhotoListener handler;

  protected GalleryPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImage, TextView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
    this.removeButton = removeButton;
  }

  public static GalleryPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast holds
    // as long as that layout's binding type is this class.
    return (GalleryPhotoItemBinding) ViewDataBinding.inflateInternal(inflater, ProductLayoutIds.view_holder_gallery_photo, root, attachToRoot, component);
  }

  public abstract void setPhotoFile(File photoFile);

  public abstract void setHandler(GalleryPhotoListener handler);

}
