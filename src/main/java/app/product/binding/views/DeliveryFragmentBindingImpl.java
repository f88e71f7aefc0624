/*
 * Binds the delivery screen layout to an ItemListViewModel. Seven LiveData values, two list
 * adapters and two click handlers drive text, visibility, recycler contents and the included
 * loading view. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose mask
 * matches. Four ClickListener instances route clicks through _internalCallbackOnClick, which
 * forwards each click to whichever handler is set at that moment. The included loading binding is
 * invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package app.product.binding.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.common.CommonResourceIds;
import app.ui.loading.LoadingBinding;
import app.product.binding.BR;
import app.product.binding.ViewIds;
import product.adapter.ProductAdapter;
import app.ui.product.listener.ClickListener;
import product.model.ProductView;
import app.product.validate.ConfirmListener;
import app.product.validate.DismissListener;
import app.product.viewmodel.ItemListViewModel;
import app.ui.recycler.RecyclerViewExtensionsKt;
import app.ui.view.ViewExtensionsKt;

public class DeliveryFragmentBindingImpl extends DeliveryFragmentBaseBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Marks slot 1, the root ConstraintLayout, as including the loading layout. That layout's
    // binding is placed in slot 12 of the 22-slot bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(1, new String[] {"loading"}, new int[] {12}, new int[] {CommonResourceIds.loading});
    // Views found by id go to slots 13 to 21; the lower slots are found through the layout's view
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.start_guideline, 13);
    sViewsWithIds.put(ViewIds.top_guideline, 14);
    sViewsWithIds.put(ViewIds.end_guideline, 15);
    sViewsWithIds.put(ViewIds.hint_message, 16);
    sViewsWithIds.put(ViewIds.time_label, 17);
    sViewsWithIds.put(ViewIds.receive_products_label, 18);
    sViewsWithIds.put(ViewIds.receive_products_barrier, 19);
    sViewsWithIds.put(ViewIds.delivery_products_label, 20);
    sViewsWithIds.put(ViewIds.delivery_products_barrier, 21);
  }
  // views
  private final androidx.core.widget.NestedScrollView scrollView;
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private final LoadingBinding loadingView;
  // last lists handed to the recycler views
  private List<ProductView> receiveProducts;
  /**
   * receiveProducts and deliveryProducts hold the lists last handed to receiveList and
   * deliveryList. setData receives both the old and the new list, so these are updated only after
   * those calls.
   */
  private List<ProductView> deliveryProducts;
  // listeners
  private final View.OnClickListener firstClickListener;
  /**
   * Each listener carries its source id, 1 to 4, so one callback can tell which view was clicked.
   */
  private final android.view.View.OnClickListener fourthClickListener;
  private final android.view.View.OnClickListener thirdClickListener;
  private final android.view.View.OnClickListener secondClickListener;

  /**
   * Bit layout: 0x1 to 0x40 are the LiveData fields in registration order (title, loading,
   * subtitle, enabled, items, filtered items, empty state). 0x80 is viewModel, 0x100 itemHandler,
   * 0x200 clickHandler, 0x400 receiveModel, 0x800 deliveryModel and 0x1000 a full rebind. The
   * initial -1 sets every bit until the constructor's invalidateAll replaces it with 0x1000.
   */
  private long mDirtyFlags = -1L;

  public DeliveryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns 22 slots, which the private constructor
    // casts to view types. The loading binding is in slot 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private DeliveryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // 7 is the number of observed LiveData fields, matching localFieldId 0 to 6 in onFieldChange.
    super(bindingComponent, root, 7
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.constraintlayout.widget.Barrier) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.constraintlayout.widget.Barrier) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        );
    // Clears the layout tags that were used to locate each view once the view is held in a field.
    this.timeText.setTag(null);
    this.receiveList.setTag(null);
    this.receiveLabel.setTag(null);
    this.hintText.setTag(null);
    this.receiveIcon.setTag(null);
    this.deliveryIcon.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.loadingView = (LoadingBinding) bindings[12];
    // Registers the included loading binding as a child of this binding.
    setContainedBinding(this.loadingView);
    this.closeText.setTag(null);
    this.titleText.setTag(null);
    this.deliveryList.setTag(null);
    this.emptyText.setTag(null);
    // Stores this binding on the root view so it can later be fetched from that view.
    setRootTag(root);
    // listeners
    this.firstClickListener = new ClickListener(this, 1);
    this.fourthClickListener = new ClickListener(this, 4);
    this.thirdClickListener = new ClickListener(this, 3);
    this.secondClickListener = new ClickListener(this, 2);
    // Sets only the full-rebind bit, so the first pass reads every LiveData and attaches the click
    // listeners.
    invalidateAll();
  }

  /**
   * This method and the six after it share one shape. Only a whole-value change (BR._all) sets the
   * field's bit, and the true result makes the base class schedule a rebind. Any other field id
   * returns false and changes nothing.
   */
  private boolean onChangeTitle(MutableLiveData<String> ViewModelGetTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(MutableLiveData<Boolean> ViewModelGetLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHint(MutableLiveData<String> ViewModelGetHint, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEnabled(MutableLiveData<Boolean> ViewModelGetEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReceiveProducts(MutableLiveData<List<ProductView>> ViewModelGetItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDeliveryProducts(MutableLiveData<List<ProductView>> ViewModelGetFilteredItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDeliveryEmpty(MutableLiveData<Boolean> ViewModelGetEmptyState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x80, which every LiveData mask in executeBindings includes. A new view model therefore
   * makes the next pass fetch, re-register and read all seven LiveData. Example: dirty bits 0x80
   * pass 0x10ff and each of 0x1081 through 0x10c0.
   */
  @Override
  public void setViewModel(ItemListViewModel Value) {
    this.viewModel = Value;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Sets 0x400, which only the 0x1400 check tests, so receiveList's adapter is replaced and no
   * LiveData is read again.
   */
  @Override
  public void setReceiveModel(ProductAdapter Value) {
    this.receiveModel = Value;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.receiveModel);
    super.requestRebind();
  }

  /**
   * Sets 0x800, which only the 0x1800 check tests, so only deliveryList's adapter is replaced.
   */
  @Override
  public void setDeliveryModel(ProductAdapter Value) {
    this.deliveryModel = Value;
    synchronized(this) {
        mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.deliveryModel);
    super.requestRebind();
  }

  /**
   * The handler is looked up when timeText is clicked, so a new one takes effect on the next click
   * without waiting for a binding pass.
   */
  @Override
  public void setItemHandler(DismissListener Value) {
    this.itemHandler = Value;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.itemHandler);
    super.requestRebind();
  }

  /**
   * Looked up when deliveryIcon, closeText or titleText is clicked, so a new handler applies from
   * the next click.
   */
  @Override
  public void setClickHandler(ConfirmListener Value) {
    this.clickHandler = Value;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  /**
   * Reports pending work if any bit is set here or if the included loading binding still has its
   * own pending work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1000L;
    }
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included binding observes its own LiveData under the same
    // lifecycle.
    this.loadingView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration: 0 is the title and 6 the
    // empty state. Unknown ids return false.
    switch (localFieldId) {
      case 0: {
        return onChangeTitle((MutableLiveData<String>) variable, fieldId);
      }
      case 1: {
        return onChangeLoading((MutableLiveData<Boolean>) variable, fieldId);
      }
      case 2: {
        return onChangeHint((MutableLiveData<String>) variable, fieldId);
      }
      case 3: {
        return onChangeEnabled((MutableLiveData<Boolean>) variable, fieldId);
      }
      case 4: {
        return onChangeReceiveProducts((MutableLiveData<List<ProductView>>) variable, fieldId);
      }
      case 5: {
        return onChangeDeliveryProducts((MutableLiveData<List<ProductView>>) variable, fieldId);
      }
      case 6: {
        return onChangeDeliveryEmpty((MutableLiveData<Boolean>) variable, fieldId);
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock. A change that arrives during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each variable once, so the whole pass uses one consistent set even if a setter runs
    // meanwhile.
    ItemListViewModel viewModel = this.viewModel;
    ProductAdapter receiveModel = this.receiveModel;
    ProductAdapter deliveryModel = this.deliveryModel;
    String viewModelGetTitleGetValue = null;
    boolean viewModelGetLoadingGetValue = false;
    boolean viewModelGetLoadingGetValueNot = false;
    String viewModelGetSubtitleGetValue = null;
    Boolean viewModelGetEnabledGetValue = null;
    List<ProductView> viewModelGetItemsGetValue = null;
    List<ProductView> viewModelGetFilteredItemsGetValue = null;
    boolean viewModelGetEmptyStateGetValue = false;
    boolean viewModelGetEmptyStateGetValueNot = false;

    // Skips all LiveData work unless one of their bits, the view-model bit or the full-rebind bit
    // is set. An adapter-only change (0x400 or 0x800) never enters this block.
    if ((dirtyFlags & 0x10ffL) != 0) {

        // Each block fetches its LiveData from the current view model and registers it under a
        // fixed index, so a new view model moves the observer to the new LiveData. A null view
        // model registers null and leaves the value at its default.
        if ((dirtyFlags & 0x1081L) != 0) {
                LiveData<String> viewModelGetTitle = null;
                if (viewModel != null) {
                    viewModelGetTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(0, viewModelGetTitle);

                if (viewModelGetTitle != null) {
                    viewModelGetTitleGetValue = viewModelGetTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x1082L) != 0) {
                LiveData<Boolean> viewModelGetLoading = null;
                if (viewModel != null) {
                    viewModelGetLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelGetLoading);

                // safeUnbox turns a missing LiveData or a null value into false. The negated value
                // feeds receiveLabel.
                viewModelGetLoadingGetValue = safeUnbox(viewModelGetLoading != null ? viewModelGetLoading.getValue() : null);
                viewModelGetLoadingGetValueNot = safeUnbox(Boolean.valueOf(!viewModelGetLoadingGetValue));
        }
        if ((dirtyFlags & 0x1084L) != 0) {
                LiveData<String> viewModelGetSubtitle = null;
                if (viewModel != null) {
                    viewModelGetSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(2, viewModelGetSubtitle);

                if (viewModelGetSubtitle != null) {
                    viewModelGetSubtitleGetValue = viewModelGetSubtitle.getValue();
                }
        }
        if ((dirtyFlags & 0x1088L) != 0) {
                LiveData<Boolean> viewModelGetEnabled = null;
                if (viewModel != null) {
                    viewModelGetEnabled = viewModel.getEnabled();
                }
                updateLiveDataRegistration(3, viewModelGetEnabled);

                if (viewModelGetEnabled != null) {
                    // Kept boxed, so a null value reaches the loading binding as null.
                    viewModelGetEnabledGetValue = viewModelGetEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0x1090L) != 0) {
                LiveData<List<ProductView>> viewModelGetItems = null;
                if (viewModel != null) {
                    viewModelGetItems = viewModel.getItems();
                }
                updateLiveDataRegistration(4, viewModelGetItems);

                if (viewModelGetItems != null) {
                    viewModelGetItemsGetValue = viewModelGetItems.getValue();
                }
        }
        if ((dirtyFlags & 0x10a0L) != 0) {
                LiveData<List<ProductView>> viewModelGetFilteredItems = null;
                if (viewModel != null) {
                    viewModelGetFilteredItems = viewModel.getFilteredItems();
                }
                updateLiveDataRegistration(5, viewModelGetFilteredItems);

                if (viewModelGetFilteredItems != null) {
                    viewModelGetFilteredItemsGetValue = viewModelGetFilteredItems.getValue();
                }
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
                LiveData<Boolean> viewModelGetEmptyState = null;
                if (viewModel != null) {
                    viewModelGetEmptyState = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(6, viewModelGetEmptyState);

                // Example: an empty state of true makes hintText and receiveIcon get false and
                // deliveryList get true.
                viewModelGetEmptyStateGetValue = safeUnbox(viewModelGetEmptyState != null ? viewModelGetEmptyState.getValue() : null);
                viewModelGetEmptyStateGetValueNot = safeUnbox(Boolean.valueOf(!viewModelGetEmptyStateGetValue));
        }
    }
    // Listeners are attached only on a full rebind. They stay in place afterwards because handlers
    // are looked up at click time.
    if ((dirtyFlags & 0x1000L) != 0) {
        this.timeText.setOnClickListener(fourthClickListener);
        this.deliveryIcon.setOnClickListener(firstClickListener);
        this.closeText.setOnClickListener(secondClickListener);
        this.titleText.setOnClickListener(thirdClickListener);
    }
    if ((dirtyFlags & 0x1400L) != 0) {
        RecyclerViewExtensionsKt.setListAdapter(this.receiveList, receiveModel);
    }
    if ((dirtyFlags & 0x10a0L) != 0) {
        // Passes the previously bound list together with the new filtered list. receiveProducts is
        // updated only at the end of the pass, so this call still sees the old value.
        RecyclerViewExtensionsKt.setData(this.receiveList, receiveProducts, viewModelGetFilteredItemsGetValue);
    }
    if ((dirtyFlags & 0x1082L) != 0) {
        // receiveList gets the raw loading flag and receiveLabel its negation, so the two always
        // get opposite values.
        ViewExtensionsKt.setPresent(this.receiveList, viewModelGetLoadingGetValue);
        ViewExtensionsKt.setPresent(this.receiveLabel, viewModelGetLoadingGetValueNot);
    }
    if ((dirtyFlags & 0x10c0L) != 0) {
        ViewExtensionsKt.setPresent(this.hintText, viewModelGetEmptyStateGetValueNot);
        ViewExtensionsKt.setPresent(this.receiveIcon, viewModelGetEmptyStateGetValueNot);
        ViewExtensionsKt.setPresent(this.deliveryList, viewModelGetEmptyStateGetValue);
    }
    if ((dirtyFlags & 0x1088L) != 0) {
        // Runs on an enabled change, a view-model change or a full rebind, and hands the enabled
        // value to the included loading binding.
        this.loadingView.setLoading(viewModelGetEnabledGetValue);
    }
    if ((dirtyFlags & 0x1081L) != 0) {
        // The title value is written to closeText, and a null title is passed through unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeText, viewModelGetTitleGetValue);
    }
    if ((dirtyFlags & 0x1800L) != 0) {
        RecyclerViewExtensionsKt.setListAdapter(this.deliveryList, deliveryModel);
    }
    if ((dirtyFlags & 0x1090L) != 0) {
        // Passes the previous list with the new items list, in the same way as receiveList above.
        RecyclerViewExtensionsKt.setData(this.deliveryList, deliveryProducts, viewModelGetItemsGetValue);
    }
    if ((dirtyFlags & 0x1084L) != 0) {
        // The subtitle value, null included, is written to emptyText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelGetSubtitleGetValue);
    }
    // Both lists are recorded after the setData calls, so the next pass can give each call the
    // list its recycler currently shows.
    if ((dirtyFlags & 0x10a0L) != 0) {
        this.receiveProducts = viewModelGetFilteredItemsGetValue;
    }
    if ((dirtyFlags & 0x1090L) != 0) {
        this.deliveryProducts = viewModelGetItemsGetValue;
    }
    // Runs the included loading binding's pending work after this binding's own work, including
    // the setLoading value set above.
    executeBindingsOn(loadingView);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to each ClickListener: 1 is deliveryIcon, 2 closeText, 3 titleText
    // and 4 timeText. Ids 1 to 3 call clickHandler.onConfirm and id 4 calls itemHandler.onDismiss.
    // A handler that is null at click time makes the click a no-op.
    switch(sourceId) {
      case 1: {
        ConfirmListener clickHandler = this.clickHandler;
        if (clickHandler != null) {
          clickHandler.onConfirm();
        }
        break;
      }
      case 2: {
        ConfirmListener clickHandler = this.clickHandler;
        if (clickHandler != null) {
          clickHandler.onConfirm();
        }
        break;
      }
      case 3: {
        ConfirmListener clickHandler = this.clickHandler;
        if (clickHandler != null) {
          clickHandler.onConfirm();
        }
        break;
      }
      case 4: {
        DismissListener itemHandler = this.itemHandler;
        if (itemHandler != null) {
          itemHandler.onDismiss();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Sends the variable to the setter that matches its BR id and returns true. An unknown id
    // returns false and changes nothing; a value of the wrong type for a known id fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((ItemListViewModel) variable);
    } else if (BR.receiveModel == variableId) {
      setReceiveModel((ProductAdapter) variable);
    } else if (BR.deliveryModel == variableId) {
      setDeliveryModel((ProductAdapter) variable);
    } else if (BR.itemHandler == variableId) {
      setItemHandler((DismissListener) variable);
    } else if (BR.clickHandler == variableId) {
      setClickHandler((ConfirmListener) variable);
    } else {
      return false;
    }
    return true;
  }

}
