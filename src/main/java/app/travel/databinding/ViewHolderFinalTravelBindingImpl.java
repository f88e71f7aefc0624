/*
 * Binds one TravelStopLocation to its views. executeBindings copies the item's address, name,
 * time, status text, icon and flags into the views. Three click listeners turn taps into
 * onLocationSelect or onLocationToggle calls on the listener, each with the item's id. Nothing is
 * observed, so the views change only when setTravelItem or invalidateAll sets a dirty bit and
 * requests a rebind. Bit 0 marks the item, bit 1 the listener and 0x4 a full rebind, which also
 * attaches the click listeners.
 */
package app.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.travel.BR;
import travel.binding.ViewIds;
import app.ui.click.IndexedClickListener;
import app.travel.model.TravelStopLocation;
import app.travel.viewmodel.LocationActionListener;

public class ViewHolderFinalTravelBindingImpl extends ViewHolderFinalTravelBinding implements IndexedClickListener.Callback  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views that have an id but no binding expression go in array slots 10 to 16. The root takes
     * slot 0 and the bound views take slots 1 to 9.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.top_guideline, 10);
        viewsWithIds.put(ViewIds.start_guideline, 11);
        viewsWithIds.put(ViewIds.bottom_guideline, 12);
        viewsWithIds.put(ViewIds.end_guideline, 13);
        viewsWithIds.put(ViewIds.disabled_location_barrier_top, 14);
        viewsWithIds.put(ViewIds.map_icon, 15);
        viewsWithIds.put(ViewIds.time_label, 16);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener selectClickListener;
    private final View.OnClickListener cardClickListener;

    public ViewHolderFinalTravelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots cover the root, the nine bound views and the seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    @Override
    public void setTravelItem(@Nullable TravelStopLocation item) {
        this.travelItem = item;
        synchronized(this) {
            this.dirtyFlags |= (1 << 0);
        }
        // Announces the change under BR.viewModel, the same id that setVariable maps to the item.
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
            // 0x4 marks the one-time listener setup on a full rebind
            dirtyFlags = 4;
        }
        requestRebind();
    }
    private ViewHolderFinalTravelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since this layout binds plain values and watches no LiveData;
        // onFieldChange therefore returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (Guideline) bindings[12]
            , (Barrier) bindings[14]
            , (Guideline) bindings[13]
            , (CardView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (Guideline) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (ImageView) bindings[1]
            , (Guideline) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
        );
        // The tags on the bound views and the root are cleared once mapping is done; setRootTag
        // then links the root view to this binding.
        this.nameView.setTag(null);
        this.cardView.setTag(null);
        this.countView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressView.setTag(null);
        this.actionView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.detailView.setTag(null);
        this.selectView.setTag(null);
        setRootTag(root);
        // Source ids: 1 for the card, 2 for actionView and 3 for selectView. They match the cases
        // in _internalCallbackOnClick.
        this.actionClickListener = new IndexedClickListener(this, 2);
        this.selectClickListener = new IndexedClickListener(this, 3);
        this.cardClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTravelItemListener(@Nullable LocationActionListener ItemListener) {
        this.travelItemListener = ItemListener;
        synchronized(this) {
            // Bit 1 is in neither mask of executeBindings. The new listener is used anyway because
            // each click reads the field.
            this.dirtyFlags |= (1 << 1);
        }
        notifyPropertyChanged(BR.locationListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so updates made during the pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelCountText = 0;
        int viewModelIconResource = 0;
        boolean viewModelSubtitle = false;
        boolean booleanFalse = false;
        String viewModelAddress = null;
        String viewModelTitle = null;
        boolean viewModelShowCard = false;
        java.lang.String viewModelTravelTime = null;
        app.travel.model.TravelStopLocation viewModel = this.travelItem;

        // Mask 0x5 is the item bit or the full-rebind bit. With a null item every value keeps its
        // default: null strings, zero for the status text and the icon resource, and false flags.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAddress()
                    viewModelAddress = viewModel.getAddress();
                    // read viewModel.isConcluded()
                    booleanFalse = viewModel.isConcluded();
                    // read viewModel.getName()
                    viewModelTitle = viewModel.getName();
                    // read viewModel.getLocationStatusMessage()
                    viewModelCountText = viewModel.getLocationStatusMessage();
                    // read viewModel.getLocationResource()
                    viewModelIconResource = viewModel.getLocationResource();
                    // read viewModel.getCanShowLocationInformation()
                    viewModelShowCard = viewModel.getCanShowLocationInformation();
                    // read viewModel.getTime()
                    viewModelTravelTime = viewModel.getTime();
                }
                // read !viewModel.getCanShowLocationInformation()
                viewModelSubtitle = !viewModelShowCard;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // nameView shows the address, while addressView and detailView both show the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelAddress);
            app.ui.view.ViewExtensionsKt.setPresent(this.cardView, viewModelShowCard);
            // The int goes to TextView.setText(int), which reads it as a string resource id, not
            // as a number to print.
            this.countView.setText(viewModelCountText);
            app.ui.view.ViewExtensionsKt.setPresent(this.countView, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelTravelTime);
            app.ui.image.ImageViewExtensionsKt.loadImageResource(this.iconView, viewModelIconResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, viewModelTitle);
            // detailView is present only when isConcluded returns true.
            app.ui.view.ViewExtensionsKt.setPresent(this.detailView, booleanFalse);
        }
        // Only a full rebind attaches the listeners. They never need replacing because they read
        // the item and the listener at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.cardClickListener);
            this.actionView.setOnClickListener(this.actionClickListener);
            this.selectView.setOnClickListener(this.selectClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        switch(sourceId) {
            case 2: {
                // Each case needs both a listener and an item; without either, the click is
                // ignored.
                app.travel.model.TravelStopLocation viewModel = this.travelItem;
                app.travel.viewmodel.LocationActionListener itemListener = this.travelItemListener;
                // itemListener != null && viewModel != null
                boolean itemListenerJavaLangObjectNullViewModelJavaLangObjectNull = (itemListener != null) && (viewModel != null);
                if (itemListenerJavaLangObjectNullViewModelJavaLangObjectNull) {
                    itemListener.onLocationSelect((viewModel.getId()));
                }
                break;
            }
            case 3: {
                app.travel.model.TravelStopLocation viewModel = this.travelItem;
                app.travel.viewmodel.LocationActionListener itemListener = this.travelItemListener;
                // itemListener != null && viewModel != null
                boolean itemListenerJavaLangObjectNullViewModelJavaLangObjectNull = (itemListener != null) && (viewModel != null);
                if (itemListenerJavaLangObjectNullViewModelJavaLangObjectNull) {
                    itemListener.onLocationToggle((viewModel.getId()));
                }
                break;
            }
            // The card (id 1) and selectView (id 3) both call onLocationToggle, while actionView
            // (id 2) calls onLocationSelect.
            case 1: {
                app.travel.model.TravelStopLocation viewModel = this.travelItem;
                app.travel.viewmodel.LocationActionListener itemListener = this.travelItemListener;
                // itemListener != null && viewModel != null
                boolean itemListenerJavaLangObjectNullViewModelJavaLangObjectNull = (itemListener != null) && (viewModel != null);
                if (itemListenerJavaLangObjectNullViewModelJavaLangObjectNull) {
                    itemListener.onLocationToggle((viewModel.getId()));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.viewModel sets the item and BR.locationListener sets the listener. Any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setTravelItem((TravelStopLocation) variable);
        } else if (BR.locationListener == variableId) {
            setTravelItemListener((LocationActionListener) variable);
        } else {
            return false;
        }
        return true;
    }

}
