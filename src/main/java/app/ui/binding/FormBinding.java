/*
 * Binds the event-creation form layout to a CreateEventState view model and an EventActionListener
 * presenter. Setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, re-reads and re-registers only the
 * LiveData slots whose bits are set, and pushes the values into visibility, text and the included
 * loading binding. Clicks on the six actionable views come back through IndexedClickListener into
 * _internalCallbackOnClick, which forwards them to whatever presenter is set at click time. Text
 * typed into the description field flows back into the view model through descriptionWatcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.loading.LoadingBinding;
import app.ui.R;
import app.ui.events.ResourceAttrs;
import app.ui.click.IndexedClickListener;
import app.ui.click.IndexedClickListener.Callback;
import app.event.ui.EventActionListener;
import app.event.viewmodel.CreateEventState;
import app.ui.view.ViewExtensionsKt;

public class FormBinding extends FormBindingBase implements Callback {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  // Writes text edits back into the view model's description.
  private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the field's current text, which is dropped when no view model or description
      // LiveData is set.
      String descriptionViewModelDescription = TextViewBindingAdapter.getTextString(descriptionEditText);
      CreateEventState formViewModel = FormBinding.this.formViewModel;
      if(((formViewModel) != null ? 1 : 0) != 0) {
        MutableLiveData<String> description = formViewModel.getDescription();
        if(((description) == null ? 0 : 1) != 0) {
          // Setting the value fires slot 3, so a rebind writes the same text back, and
          // TextViewBindingAdapter.setText skips it when nothing changed.
          description.setValue(descriptionViewModelDescription);
        }
      }
    }
  };

  // One bit per observed field (0x1..0x20), then view model 0x40, presenter 0x80, full rebind 0x100.
  private long mDirtyFlags = -1L;

  /**
   * Root of the layout, at bindings index 0.
   */
  private final ScrollView scrollView;

  /**
   * Index 1, which hosts the included loading layout.
   */
  private final ConstraintLayout rootLayout;

  private final Group infoGroup;

  private final Group warningGroup;

  private final Group errorGroup;

  private final Group readyGroup;

  /**
   * Child binding at index 16; this binding forwards invalidation, the lifecycle owner and
   * execution to it.
   */
  private final LoadingBinding loadingView;

  /**
   * Each click listener is created once in the constructor and attached to its view only in the
   * full-rebind pass.
   */
  private final View.OnClickListener errorClickListener;

  private final View.OnClickListener sendClickListener;

  private final View.OnClickListener warningClickListener;

  private final View.OnClickListener seePhotosClickListener;

  private final View.OnClickListener infoClickListener;

  private final View.OnClickListener changeCategoryClickListener;

  static {
    // Sized to match the 34-slot bindings array.
    includes = new ViewDataBinding.IncludedLayouts(34);
    // The include tagged "loading" inside bindings[1], the root ConstraintLayout, lands at index
    // 16 of the bindings array.
    includes.setIncludes(1,
        new String[]{"loading"},
        new int[]{16},
        new int[]{app.common.R.layout.loading});
    // Indices 17 to 33 are views found only by id, while indices 0 to 15 are the views whose tags
    // the constructor resets.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.top_guideline, 17);
    viewsWithIds.put(R.id.start_guideline, 18);
    viewsWithIds.put(R.id.end_guideline, 19);
    viewsWithIds.put(R.id.icon_info_category, 20);
    viewsWithIds.put(R.id.title_info_category, 21);
    viewsWithIds.put(R.id.description_info_category, 22);
    viewsWithIds.put(R.id.icon_warning_category, 23);
    viewsWithIds.put(R.id.title_warning_category, 24);
    viewsWithIds.put(R.id.description_warning_category, 25);
    viewsWithIds.put(R.id.icon_error_category, 26);
    viewsWithIds.put(R.id.title_error_category, 27);
    viewsWithIds.put(R.id.description_error_category, 28);
    viewsWithIds.put(R.id.selected_category_label, 29);
    viewsWithIds.put(R.id.description_label, 30);
    viewsWithIds.put(R.id.add_photo_label, 31);
    viewsWithIds.put(R.id.receive_products_barrier, 32);
    viewsWithIds.put(R.id.add_photo, 33);
  }

  /**
   * mapBindings walks the inflated tree and fills a 34-element array from the view tags, the
   * includes and viewsWithIds.
   */
  public FormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, viewsWithIds));
  }

  private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observed LiveData slots, matching onFieldChange cases 0 to 5. The views
    // follow the parameter order of FormBindingBase, which keeps only some of them.
    super(bindingComponent, root, 6
        , (TextView) bindings[33]
        , (TextView) bindings[31]
        , (TextView) bindings[2]
        , (TextView) bindings[28]
        , (TextView) bindings[22]
        , (TextView) bindings[30]
        , (AppCompatEditText) bindings[12]
        , (TextView) bindings[25]
        , (ImageView) bindings[11]
        , (TextView) bindings[13]
        , (Guideline) bindings[19]
        , (ImageView) bindings[26]
        , (ImageView) bindings[20]
        , (ImageView) bindings[23]
        , (View) bindings[9]
        , (View) bindings[7]
        , (View) bindings[8]
        , (TextView) bindings[14]
        , (Barrier) bindings[32]
        , (TextView) bindings[29]
        , (TextView) bindings[10]
        , (TextView) bindings[15]
        , (Guideline) bindings[18]
        , (TextView) bindings[27]
        , (TextView) bindings[21]
        , (TextView) bindings[24]
        , (Guideline) bindings[17]);
    // Views located through their tags get that tag reset to null once they are mapped.
    this.headerLabel.setTag(null);
    this.descriptionEditText.setTag(null);
    this.changeCategoryView.setTag(null);
    this.noPhotosLabel.setTag(null);
    this.errorCategoryView.setTag(null);
    this.infoCategoryView.setTag(null);
    this.warningCategoryView.setTag(null);
    this.scrollView = (ScrollView)bindings[0];
    this.scrollView.setTag(null);
    this.rootLayout = (ConstraintLayout)bindings[1];
    this.rootLayout.setTag(null);
    this.loadingView = (LoadingBinding)bindings[16];
    // Links the included binding to this one as its container.
    setContainedBinding(this.loadingView);
    this.infoGroup = (Group)bindings[3];
    this.infoGroup.setTag(null);
    this.warningGroup = (Group)bindings[4];
    this.warningGroup.setTag(null);
    this.errorGroup = (Group)bindings[5];
    this.errorGroup.setTag(null);
    this.readyGroup = (Group)bindings[6];
    this.readyGroup.setTag(null);
    this.seePhotosLabel.setTag(null);
    this.selectedCategoryLabel.setTag(null);
    this.sendButton.setTag(null);
    // Stores this binding as the root view's tag so it can be looked up from the view.
    setRootTag(root);
    // The second argument is the sourceId given to _internalCallbackOnClick. The mapping is info 1,
    // warning 2, error 3, change-category 4, see-photos 5 and send 6.
    this.errorClickListener = new IndexedClickListener(this, 3);
    this.sendClickListener = new IndexedClickListener(this, 6);
    this.warningClickListener = new IndexedClickListener(this, 2);
    this.seePhotosClickListener = new IndexedClickListener(this, 5);
    this.infoClickListener = new IndexedClickListener(this, 1);
    this.changeCategoryClickListener = new IndexedClickListener(this, 4);
    // Sets only the full-rebind bit, so the first executeBindings reads every slot and attaches
    // the listeners and the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR: 0x100 already selects every block in executeBindings, so
      // other pending bits would add nothing.
      this.mDirtyFlags = 0x100;
    }
    // The child keeps its own flags, so it is invalidated separately and then runs in
    // executeBindingsOn at the end of the pass.
    this.loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Bindings are pending if this binding has any dirty bit or the loading child still has work.
    synchronized(this) {
      if(this.mDirtyFlags != 0) {
        return true;
      }
    }
    if((this.loadingView.hasPendingBindings())) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so LiveData in the included loading layout is observed with the same
    // lifecycle.
    this.loadingView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is the
    // message resource, 1 the category-choice flag, 2 saving, 3 description, 4 no-images and 5
    // has-images. Unknown slots return false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
      case 1:
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
      case 2:
        return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
      case 3:
        return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
      case 4:
        return onChangeViewModelSelected((MutableLiveData<Boolean>) object, fieldId);
      case 5:
        return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCount(MutableLiveData<Integer> viewModelCount, int fieldId) {
    // Each handler sets the bit 1 << slot (slot 0 here gives 0x1) and returns true so that a
    // rebind is scheduled. A change with any field id other than ResourceAttrs.all is ignored.
    if (fieldId == ResourceAttrs.all) {
      synchronized (this) {
        mDirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 1 is registered to getCategoryChoiceVisible in the binding pass.
   */
  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
    if (fieldId == ResourceAttrs.all) {
      synchronized (this) {
        mDirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> viewModelEnabled, int fieldId) {
    // Slot 2 is registered to getSaving, whose value drives the loading child.
    if (fieldId == ResourceAttrs.all) {
      synchronized (this) {
        mDirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDescription(MutableLiveData<String> viewModelDescription, int fieldId) {
    if (fieldId == ResourceAttrs.all) {
      synchronized (this) {
        // Slot 3 holds getDescription, and this bit also fires after descriptionWatcher writes
        // typed text.
        mDirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSelected(MutableLiveData<Boolean> viewModelSelected, int fieldId) {
    // Slot 4 is registered to getNoImages.
    if (fieldId == ResourceAttrs.all) {
      synchronized (this) {
        mDirtyFlags |= 0x10;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVisible(MutableLiveData<Boolean> viewModelVisible, int fieldId) {
    // Slot 5 is registered to getHasImages.
    if (fieldId == ResourceAttrs.all) {
      synchronized (this) {
        mDirtyFlags |= 0x20;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(CreateEventState viewModel) {
    // The field is written before the bit is set, so the rebind reads the new view model. Because
    // 0x40 is in every slot mask, all six LiveData are re-read and re-registered, or unregistered
    // if viewModel is null.
    this.formViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x40;
    }
    notifyPropertyChanged(ResourceAttrs.viewModel);
    super.requestRebind();
  }

  @Override
  public void setPresenter(EventActionListener presenter) {
    // Bit 0x80 is in no mask that executeBindings checks, so a new presenter reruns no view
    // updates; clicks read this.presenter when they happen.
    this.presenter = presenter;
    synchronized (this) {
      mDirtyFlags |= 0x80;
    }
    notifyPropertyChanged(ResourceAttrs.presenter);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int messageResViewModelMessageRes = 0;
    boolean categoryChoiceVisibleViewModelCategoryChoiceVisible = false;
    boolean readyVisible = false;
    LiveData<Boolean> viewModelLoading = null;
    Boolean viewModelLoadingGetBoolean = null;
    LiveData<Integer> viewModelMessageRes = null;
    LiveData<Boolean> viewModelCategoryChoiceVisible = null;
    String viewModelDescriptionGetValue = null;
    LiveData<String> viewModelDescription = null;
    boolean noImagesViewModelNoImages = false;
    LiveData<Boolean> viewModelNoImages = null;
    boolean hasImagesViewModelHasImages = false;
    LiveData<Boolean> viewModelHasImages = null;
    // Snapshots and clears the flags under the lock, so bits set while the views are being updated
    // stay for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the view model once so the whole pass uses one instance.
    CreateEventState viewField = formViewModel;

    // 0x17f is the six slot bits plus 0x40 and 0x100, so a pass dirty only with 0x80 skips every
    // LiveData read.
    if ((dirtyFlags & 0x17f) != 0) {
      // Each slot mask is its own bit OR 0x40 OR 0x100. For example, 0x141 = 0x1 | 0x40 | 0x100,
      // so slot 0 is re-read when it changed, when the view model was replaced, or when a full
      // rebind runs.
      if ((dirtyFlags & 0x141) != 0) {
        if (viewField != null) {
          viewModelMessageRes = viewField.getMessageRes();
        }
        // Observes the new LiveData in slot 0 and drops any earlier one; with no view model it
        // passes null and the slot stops observing.
        updateLiveDataRegistration(0, viewModelMessageRes);
        // safeUnbox turns a missing value into 0.
        messageResViewModelMessageRes = ViewDataBinding.safeUnbox(viewModelMessageRes != null ? viewModelMessageRes.getValue() : null);
      }
      if ((dirtyFlags & 0x142) != 0) {
        if (viewField != null) {
          viewModelCategoryChoiceVisible = viewField.getCategoryChoiceVisible();
        }
        updateLiveDataRegistration(1, viewModelCategoryChoiceVisible);
        // A null LiveData or a null value becomes false, which turns readyVisible true.
        categoryChoiceVisibleViewModelCategoryChoiceVisible = ViewDataBinding.safeUnbox(viewModelCategoryChoiceVisible != null ? viewModelCategoryChoiceVisible.getValue() : null);
        readyVisible = !categoryChoiceVisibleViewModelCategoryChoiceVisible;
        readyVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(readyVisible));
      }
      if ((dirtyFlags & 0x144) != 0) {
        if (viewField != null) {
          viewModelLoading = viewField.getSaving();
        }
        updateLiveDataRegistration(2, viewModelLoading);
        // The value is kept boxed, so setLoading receives null when the LiveData or its value is
        // missing.
        viewModelLoadingGetBoolean = viewModelLoading != null ? viewModelLoading.getValue() : null;
      }
      if ((dirtyFlags & 0x148) != 0) {
        if (viewField != null) {
          viewModelDescription = viewField.getDescription();
        }
        updateLiveDataRegistration(3, viewModelDescription);
        // Without a LiveData the text stays null, and setText below receives null.
        if (viewModelDescription != null) {
          viewModelDescriptionGetValue = viewModelDescription.getValue();
        }
      }
      if ((dirtyFlags & 0x150) != 0) {
        if (viewField != null) {
          viewModelNoImages = viewField.getNoImages();
        }
        updateLiveDataRegistration(4, viewModelNoImages);
        // safeUnbox maps null to false here and for has-images, so setPresent receives false.
        noImagesViewModelNoImages = ViewDataBinding.safeUnbox(viewModelNoImages != null ? viewModelNoImages.getValue() : null);
      }
      if ((dirtyFlags & 0x160) != 0) {
        if (viewField != null) {
          viewModelHasImages = viewField.getHasImages();
        }
        updateLiveDataRegistration(5, viewModelHasImages);
        hasImagesViewModelHasImages = ViewDataBinding.safeUnbox(viewModelHasImages != null ? viewModelHasImages.getValue() : null);
      }
    }

    if ((dirtyFlags & 0x142) != 0) {
      // The header and the three category groups share the category-choice flag, and the ready
      // group takes the inverse.
      ViewExtensionsKt.setPresent(this.headerLabel, categoryChoiceVisibleViewModelCategoryChoiceVisible);
      ViewExtensionsKt.setPresent(this.infoGroup, categoryChoiceVisibleViewModelCategoryChoiceVisible);
      ViewExtensionsKt.setPresent(this.warningGroup, categoryChoiceVisibleViewModelCategoryChoiceVisible);
      ViewExtensionsKt.setPresent(this.errorGroup, categoryChoiceVisibleViewModelCategoryChoiceVisible);
      ViewExtensionsKt.setPresent(this.readyGroup, readyVisible);
    }
    if ((dirtyFlags & 0x148) != 0) {
      // TextViewBindingAdapter.setText skips the write when the text already matches, so echoing
      // descriptionWatcher's value back does not reset the field.
      TextViewBindingAdapter.setText(this.descriptionEditText, viewModelDescriptionGetValue);
    }
    // Only a full rebind attaches the text watcher and the click listeners, since these objects do
    // not change after construction.
    if ((dirtyFlags & 0x100) != 0) {
      // The three nulls leave the before, on and after text callbacks unset, so only
      // descriptionWatcher is notified.
      TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, null, null, null, this.descriptionWatcher);
      this.changeCategoryView.setOnClickListener(this.changeCategoryClickListener);
      this.errorCategoryView.setOnClickListener(this.errorClickListener);
      this.infoCategoryView.setOnClickListener(this.infoClickListener);
      this.warningCategoryView.setOnClickListener(this.warningClickListener);
      this.seePhotosLabel.setOnClickListener(this.seePhotosClickListener);
      this.sendButton.setOnClickListener(this.sendClickListener);
    }
    if ((dirtyFlags & 0x150) != 0) {
      ViewExtensionsKt.setPresent(this.noPhotosLabel, noImagesViewModelNoImages);
    }
    if ((dirtyFlags & 0x144) != 0) {
      // executeBindingsOn at the end of the method runs the child's pending bindings in this same
      // pass.
      this.loadingView.setLoading(viewModelLoadingGetBoolean);
    }
    if ((dirtyFlags & 0x160) != 0) {
      // Visibility is set here, while the click listener on the same label comes from the 0x100
      // block.
      ViewExtensionsKt.setPresent(this.seePhotosLabel, hasImagesViewModelHasImages);
    }
    if ((dirtyFlags & 0x141) != 0) {
      // The integer is used as a string resource id.
      this.selectedCategoryLabel.setText(messageResViewModelMessageRes);
    }
    ViewDataBinding.executeBindingsOn(this.loadingView);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // The presenter is read at click time, so one set after the listeners were attached still
        // gets the click; with no presenter set, the click is dropped.
        EventActionListener presenter = this.presenter;
        boolean presenter1 = ((presenter) == null ? 0 : 1) != 0;
        if (presenter1) {
          presenter.onInfoCategoryClicked();
        }
        break;
      }
      case 2: {
        EventActionListener presenter = this.presenter;
        boolean presenter1 = ((presenter) == null ? 0 : 1) != 0;
        if (presenter1) {
          presenter.onWarningCategoryClicked();
        }
        break;
      }
      case 3: {
        EventActionListener presenter = this.presenter;
        boolean presenter1 = ((presenter) == null ? 0 : 1) != 0;
        if (presenter1) {
          presenter.onErrorCategoryClicked();
        }
        break;
      }
      case 4: {
        EventActionListener presenter = this.presenter;
        boolean presenter1 = ((presenter) == null ? 0 : 1) != 0;
        if (presenter1) {
          presenter.onChangeCategoryClicked();
        }
        break;
      }
      case 5: {
        EventActionListener presenter = this.presenter;
        boolean presenter1 = ((presenter) == null ? 0 : 1) != 0;
        if (presenter1) {
          presenter.onSeePhotosClicked();
        }
        break;
      }
      case 6: {
        EventActionListener presenter = this.presenter;
        boolean presenter1 = ((presenter) == null ? 0 : 1) != 0;
        if (presenter1) {
          presenter.onSendClicked();
        }
        break;
      }
    }
  }

    /**
     * Dispatches by variable id and returns false for ids this layout lacks. A non-null value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (ResourceAttrs.viewModel == variableId) {
            setViewModel((CreateEventState) variable);
        } else if (ResourceAttrs.presenter == variableId) {
            setPresenter((EventActionListener) variable);
        } else {
            return false;
        }
        return true;
    }

}
