/*
 * Binds one gallery photo row: a photo file is loaded into photoImage, and a click on removeButton
 * reports that file to a GalleryPhotoListener. Setters set bits 0x1 (file) or 0x2 (handler) and
 * request a rebind. invalidateAll sets 0x4, the only bit that attaches the click listener. The
 * click callback reads both variables when the click happens, so it reports the handler and file
 * in effect at that moment.
 */
package app.product.binding.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.io.File;

import app.product.binding.BR;
import app.ui.product.listener.ClickListener;
import app.product.validate.GalleryPhotoListener;
import app.ui.image.ImageViewExtensionsKt;

public class GalleryPhotoItemBindingImpl extends GalleryPhotoItemBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, all three views (root, image and button) are found through layout tags and
   * placed in slots 0 to 2.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  private final View.OnClickListener clickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public GalleryPhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GalleryPhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.photoImage.setTag(null);
    this.removeButton.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setPhotoFile(File Value) {
    this.photoFile = Value;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.photoFile);
    super.requestRebind();
  }

  @Override
  public void setHandler(GalleryPhotoListener Value) {
    this.handler = Value;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock, so a setter that runs during the pass schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    File photoFile = this.photoFile;

    // Mask 0x5 reloads the image when the file changes or on a full rebind. A handler change (0x2)
    // on its own loads nothing.
    if ((dirtyFlags & 0x5L) != 0) {
        ImageViewExtensionsKt.loadImage(this.photoImage, photoFile);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Attached once per full rebind. The listener does not hold the handler, so later
        // setHandler calls need no rebind to take effect.
        this.removeButton.setOnClickListener(clickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    GalleryPhotoListener handler = null;
    File photoFile1 = null;
    boolean handlerNotNull = false;


    handler = this.handler;
    photoFile1 = this.photoFile;


    // A null handler ignores the click. Otherwise the current photoFile, which may be null, is
    // passed to onPhotoRemoved.
    handlerNotNull = (handler) != (null);
    if (handlerNotNull) {



      handler.onPhotoRemoved(photoFile1);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Sends the variable to the matching setter and returns true; any other id returns false.
    if (BR.photoFile == variableId) {
      setPhotoFile((File) variable);
    } else if (BR.handler == variableId) {
      setHandler((GalleryPhotoListener) variable);
    } else {
      return false;
    }
    return true;
  }

}
