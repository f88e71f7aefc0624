/*
 * Binds a TravelLiveData view model to the list screen and watches its stopsLoaded and locations
 * LiveData. It shows finishTripView once stops are loaded and feeds the location list to the
 * RecyclerView. Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind;
 * executeBindings later takes those bits and updates just the views they cover. Bit 0 stands for
 * stopsLoaded, bit 1 for locations, bit 2 for the view model, bit 3 for the item handler, bit 4
 * for the list handler and 0x20 for a full rebind. Clicks arrive through IndexedClickListener ids
 * 1 and 2.
 */
package app.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.travel.BR;
import app.ui.click.IndexedClickListener;
import app.travel.model.TravelStopLocation;
import app.travel.ui.TravelDialogListener;
import app.travel.ui.TravelStopListener;
import app.travel.viewmodel.TravelLiveData;
import app.ui.recycler.RecyclerViewExtensionsKt;
import app.ui.view.ViewExtensionsKt;

public class TravelListBindingImpl extends TravelListBinding implements IndexedClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    /**
     * Last list handed to setData, kept so that the next pass can give setData both the previous
     * list and the new one.
     */
    private List<TravelStopLocation> travelItems;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20, so
     * hasPendingBindings reports true from the start.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener listClickListener;
    private final View.OnClickListener itemClickListener;

    public TravelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four binding slots: the root layout at index 0 and the recycler, finish and icon views
        // at 1 to 3, with no included layouts and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    /**
     * Callback for LiveData slot 1 (locations). Only a whole-object change (BR._all) sets bit 1 so
     * that executeBindings re-reads the list; any other field id returns false.
     */
    private boolean onChangeTravelItems(MutableLiveData<List<TravelStopLocation>> TravelItems, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= (1 << 1);
                }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TravelLiveData ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in both masks 0x25 and 0x26, so the next pass re-reads both LiveData from
            // the new model and moves the observers onto them.
            this.dirtyFlags |= (1 << 2);
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 marks the one-time listener setup on a full rebind
            dirtyFlags = 32;
        }
        requestRebind();
    }
    private TravelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for stopsLoaded and 1 for locations. These match the cases in
        // onFieldChange and the indices passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
        );
        this.iconView.setTag(null);
        this.finishTripView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.listClickListener = new IndexedClickListener(this, 1);
        this.itemClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setItemHandler(@Nullable TravelStopListener ItemHandler) {
        this.itemHandler = ItemHandler;
        synchronized(this) {
            // Bits 3 and 4 fall in no mask that executeBindings tests, so the rebind they request
            // updates no view. A new handler still takes effect because the click callbacks read
            // the field when the click happens.
            this.dirtyFlags |= (1 << 3);
        }
        notifyPropertyChanged(BR.itemHandler);
        super.requestRebind();
    }

    @Override
    public void setListHandler(@Nullable TravelDialogListener ListHandler) {
        this.listHandler = ListHandler;
        synchronized(this) {
            this.dirtyFlags |= (1 << 4);
        }
        notifyPropertyChanged(BR.listHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedLiveData((MutableLiveData) observable, fieldId);
            case 1 :
                return onChangeTravelItems((MutableLiveData) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedLiveData(MutableLiveData<Boolean> SelectedLiveData, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= (1 << 0);
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelStopsLoaded = false;
        LiveData<Boolean> observableField = null;
        List<TravelStopLocation> viewModelTravelItemsGet = null;
        LiveData<List<TravelStopLocation>> viewModelTravelItems = null;
        TravelLiveData viewModel = this.viewModel;

        // Example: a locations emission sets only 0x2, so mask 0x25 misses and only the list
        // branch runs. Setting a view model sets 0x4, which hits both inner masks, so both
        // LiveData are re-read.
        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stopsLoaded
                    observableField = viewModel.getStopsLoaded();
                }
                // Moves slot 0 onto the current LiveData and drops the observer on any earlier
                // one. With no view model it passes null and leaves the slot unwatched.
                updateLiveDataRegistration(0, observableField);

                // A missing view model, a null LiveData or a null value all unbox to false, and
                // false is what setPresent then receives.
                viewModelStopsLoaded = ViewDataBinding.safeUnbox(observableField != null ? observableField.getValue() : null);
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.locations
                    viewModelTravelItems = viewModel.getLocations();
                }
                updateLiveDataRegistration(1, viewModelTravelItems);

                if (viewModelTravelItems != null) {
                    viewModelTravelItemsGet = viewModelTravelItems.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.iconView.setOnClickListener(this.itemClickListener);
            this.finishTripView.setOnClickListener(this.listClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ViewExtensionsKt.setPresent(this.finishTripView, viewModelStopsLoaded);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // setData gets the previously bound list first and the new one second. The field is
            // overwritten only afterwards, so the old list is still there at this call.
            RecyclerViewExtensionsKt.setData(this.recyclerView, this.travelItems, viewModelTravelItemsGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.travelItems = viewModelTravelItemsGet;
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        switch(sourceId) {
            case 1: {
                // Each case reads its handler at click time. When no handler is set, the click is
                // dropped.
                TravelDialogListener listHandler = this.listHandler;
                // listHandler != null
                boolean listHandlerJavaLangObjectNull = (listHandler) != (null);
                if (listHandlerJavaLangObjectNull) {
                    listHandler.onDialogConfirmed();
                }
                break;
            }
            case 2: {
                TravelStopListener itemHandler = this.itemHandler;
                // itemHandler != null
                boolean itemHandlerJavaLangObjectNull = (itemHandler) != (null);
                if (itemHandlerJavaLangObjectNull) {
                    itemHandler.onStopSelected();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sends each BR id to its typed setter and returns false for any other id. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((TravelLiveData) variable);
        } else if (BR.itemHandler == variableId) {
            setItemHandler((TravelStopListener) variable);
        } else if (BR.listHandler == variableId) {
            setListHandler((TravelDialogListener) variable);
        } else {
            return false;
        }
        return true;
    }

}
