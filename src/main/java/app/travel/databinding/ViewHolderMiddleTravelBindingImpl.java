/*
 * Fills one middle stop row of the trip list from a TravelStopLocation and routes its three clicks
 * to a LocationActionListener. The setters record dirty bits and request a rebind. executeBindings
 * takes the bits and clears them under the lock. It refreshes the texts and visibility when the
 * item bit or the setup bit is set, and attaches the click listeners only on setup. Clicks read
 * the current item and listener at the moment they happen.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.travel.BR;
import app.travel.model.TravelStopLocation;
import app.travel.viewmodel.LocationActionListener;
import app.ui.click.IndexedClickListener;
import app.ui.image.ImageViewExtensionsKt;
import app.ui.view.ViewExtensionsKt;
import travel.binding.ViewIds;

/**
 * Binding for a row between the first and the last stop; it binds the same views as the final
 * row. Dirty bits: 0x1 is the item, 0x2 the listener and 0x4 the listener setup.
 */
public class ViewHolderMiddleTravelBindingImpl extends ViewHolderMiddleTravelBinding implements IndexedClickListener.Callback {

    /**
     * Views with no binding expression, which the base class still exposes, take slots 10 to 16.
     * Slots 1 to 9 hold the bound views, which mapBindings finds through their tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.top_guideline, 10);
        viewsWithIds.put(ViewIds.start_guideline, 11);
        viewsWithIds.put(ViewIds.bottom_guideline, 12);
        viewsWithIds.put(ViewIds.end_guideline, 13);
        viewsWithIds.put(ViewIds.disabled_location_barrier_top, 14);
        viewsWithIds.put(ViewIds.map_icon, 15);
        viewsWithIds.put(ViewIds.time_label, 16);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener cardClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener selectClickListener;

    public ViewHolderMiddleTravelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 17 slots: the root at 0, the bound views at 1 to 9 and the id-only views at 10
        // to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewsWithIds));
    }

    private ViewHolderMiddleTravelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. A mismatched
        // pair throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (Guideline) bindings[10]
            , (Barrier) bindings[14]
            , (Guideline) bindings[11]
            , (CardView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (Guideline) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (ImageView) bindings[1]
            , (Guideline) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags used to find the views are cleared before setRootTag links the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.cardView.setTag(null);
        this.countView.setTag(null);
        this.addressView.setTag(null);
        this.actionView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.detailView.setTag(null);
        this.selectView.setTag(null);
        setRootTag(root);
        // Each listener carries its source id, 1, 2 or 3, which comes back as sourceId in
        // _internalCallbackOnClick.
        this.cardClickListener = new IndexedClickListener(this, 1);
        this.actionClickListener = new IndexedClickListener(this, 2);
        this.selectClickListener = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setTravelItem(@Nullable TravelStopLocation item) {
        this.travelItem = item;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // The change is notified under BR.viewModel because that is the id setVariable maps to the
        // item.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTravelItemListener(@Nullable LocationActionListener itemListener) {
        this.travelItemListener = itemListener;
        synchronized(this) {
            // executeBindings never tests this bit, because the listener is read only when a click
            // happens, so changing it alone refreshes no view.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.locationListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell this binding has no such variable.
        if (BR.viewModel == variableId) {
            setTravelItem((TravelStopLocation) variable);
        } else if (BR.locationListener == variableId) {
            setTravelItemListener((LocationActionListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the setup bit is set, but the 0x5 mask includes it, so a full invalidate still
            // refreshes every view and reattaches the listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and requests another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TravelStopLocation item = this.travelItem;
        // Example: after setTravelItem the flags are 0x1, and 0x1 & 0x5 is nonzero, so the views
        // refresh. After only setTravelItemListener the flags are 0x2, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // The card and the count view are opposites: a null item, or one that cannot show
            // location information, hides the card and shows the count.
            boolean showCard = item != null && item.getCanShowLocationInformation();
            TextViewBindingAdapter.setText(this.nameView, item != null ? item.getAddress() : null);
            ViewExtensionsKt.setPresent(this.cardView, showCard);
            this.countView.setText(item != null ? item.getLocationStatusMessage() : 0);
            ViewExtensionsKt.setPresent(this.countView, !showCard);
            TextViewBindingAdapter.setText(this.addressView, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(this.subtitleView, item != null ? item.getTime() : null);
            ImageViewExtensionsKt.loadImageResource(this.iconView, item != null ? item.getLocationResource() : 0);
            TextViewBindingAdapter.setText(this.detailView, item != null ? item.getName() : null);
            // The detail text shows only for a concluded item.
            ViewExtensionsKt.setPresent(this.detailView, item != null && item.isConcluded());
        }
        // The listeners are attached only on setup, because the same three instances last as long
        // as the binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.cardClickListener);
            this.actionView.setOnClickListener(this.actionClickListener);
            this.selectView.setOnClickListener(this.selectClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        TravelStopLocation item = this.travelItem;
        LocationActionListener itemListener = this.travelItemListener;
        // A click that arrives before both the item and the listener are set is ignored.
        if (item == null || itemListener == null) {
            return;
        }
        // 2 is the map action; the card (1) and the select view (3) open the stop.
        if (sourceId == 2) {
            itemListener.onLocationSelect(item.getId());
        } else {
            itemListener.onLocationToggle(item.getId());
        }
    }
}
