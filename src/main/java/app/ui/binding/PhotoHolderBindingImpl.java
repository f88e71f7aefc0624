/*
 * Binds a photo tile. It loads the file into the image view, drives the title view from the
 * selected flag and, when the title view is clicked, asks the photo listener to remove the file.
 * Setters store a value, set a dirty bit and request a rebind. executeBindings then takes and
 * clears the bits under a lock and updates only the views those bits affect. Clicks go through an
 * IndexedClickListener that calls back into _internalCallbackOnClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.events.ResourceAttrs;
import app.ui.click.IndexedClickListener;
import app.event.ui.AttachmentRemoveListener;
import app.ui.image.ImageViewExtensionsKt;
import app.ui.view.ViewExtensionsKt;

import java.io.File;

public class PhotoHolderBindingImpl extends PhotoHolderBinding implements IndexedClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final android.view.View.OnClickListener clickCallback;

  /**
   * Bit 0x1 is selected, 0x2 photo, 0x4 file and 0x8 full refresh. The -1 start value is replaced
   * by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  public PhotoHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects three views from the root: index 0 is the ConstraintLayout, 1 the
    // ImageView and 2 the TextView, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PhotoHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Layout tags are cleared once the views are mapped; setRootTag then marks the root view with
    // this binding.
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // The callback receives index 1, but _internalCallbackOnClick does not read it.
    this.clickCallback = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x8 alone makes every branch in executeBindings run, since
        // it is part of both the 0x9 and 0xc masks.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field change ever triggers a rebind here.
    return false;
  }

  @Override
  public void setPhoto(@Nullable AttachmentRemoveListener Photo) {
    this.mPhoto = Photo;
    synchronized(this) {
      // No mask in executeBindings tests 0x2, so a new listener updates no view.
      this.dirtyFlags |= (long) 0x2L;
    }
    notifyPropertyChanged(ResourceAttrs.photo);
    super.requestRebind();
  }

  @Override
  public void setFile(@Nullable File File) {
    this.mFile = File;
    synchronized(this) {
      this.dirtyFlags |= (long) 0x4L;
    }
    notifyPropertyChanged(ResourceAttrs.file);
    super.requestRebind();
  }

  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      this.dirtyFlags |= (long) 0x1L;
    }
    notifyPropertyChanged(ResourceAttrs.selected);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and clear happen under one lock, so a setter that runs meanwhile leaves its bit
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean androidxBindingExpressionBRSelected = mSelected;
    boolean androidxBindingExpressionBRSelectedBoolean = false;
    File androidxBindingExpressionBRFile = mFile;

    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns a null Boolean into false, so an unset flag is bound as false.
      androidxBindingExpressionBRSelectedBoolean = ViewDataBinding.safeUnbox(androidxBindingExpressionBRSelected);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Runs when the file changes or on a full refresh (0xc = 0x4 | 0x8). A null file is passed
      // on unchanged.
      ImageViewExtensionsKt.loadRotatedPhoto(this.imageView, androidxBindingExpressionBRFile);
    }
    // The listener is bound once, on a full refresh only; photo changes need no rebind because
    // _internalCallbackOnClick reads mPhoto when clicked.
    if ((dirtyFlags & 0x8L) != 0) {
      this.titleView.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      ViewExtensionsKt.setPresent(this.titleView, androidxBindingExpressionBRSelectedBoolean);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
    AttachmentRemoveListener mPhoto = this.mPhoto;
    File mFile = this.mFile;

    boolean mPhoneJavaLangObjectNull = false;

    // With a null listener the click does nothing; otherwise the current file, which may be null,
    // goes to onRemoveRequested.
    mPhoneJavaLangObjectNull = (mPhoto) != (null);
    if (mPhoneJavaLangObjectNull) {
      mPhoto.onRemoveRequested(mFile);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false. A value of the wrong type for a known id fails at the cast with
    // ClassCastException.
    if (ResourceAttrs.photo == variableId) {
      setPhoto((AttachmentRemoveListener) variable);
    } else if (ResourceAttrs.file == variableId) {
      setFile((File) variable);
    } else if (ResourceAttrs.selected == variableId) {
      setSelected((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

}
