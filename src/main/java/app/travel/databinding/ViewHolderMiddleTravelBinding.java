/*
 * Declares the binding for layout LayoutIds.view_holder_middle_travel. It has the same nine public
 * views and the same nullable TravelStopLocation and LocationActionListener fields as the other
 * row bindings, plus two inflate factories. A subclass supplies the setters, writes the item's
 * data into the views and handles clicks.
 */
package app.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import travel.binding.LayoutIds;
import app.travel.model.TravelStopLocation;
import app.travel.viewmodel.LocationActionListener;

public abstract class ViewHolderMiddleTravelBinding extends ViewDataBinding {
    /**
     * Set only through the abstract setters. Both may be null.
     */
    protected TravelStopLocation travelItem;
    protected LocationActionListener travelItemListener;

    public final TextView nameView;
    public final CardView cardView;
    public final TextView countView;
    public final TextView addressView;
    public final TextView actionView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView detailView;
    public final TextView selectView;

    /**
     * Takes sixteen views, but the guidelines, the barrier, map_icon and time_label are not kept.
     * Its guideline parameters come in a different order from ViewHolderFinalTravelBinding's: top,
     * left, right, bottom. The stored views cross names: title_view becomes nameView, message
     * becomes addressView, button_toggle becomes subtitleView, button_toggle_select becomes
     * actionView and button_toggle_select_view becomes selectView.
     */
    protected ViewHolderMiddleTravelBinding(Object bindingComponent, View root, int localFieldCount,
        TextView title_view, Guideline button_toggle_guideline_top, Barrier disabled_location_barrier_top, Guideline button_toggle_guideline_left,
        CardView card_view, TextView count_view, ImageView map_icon, TextView message, TextView button_toggle_select, Guideline button_toggle_guideline_right,
        TextView button_toggle, TextView time_label, ImageView icon, Guideline button_toggle_guideline_bottom, TextView details_view,
        TextView button_toggle_select_view) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = title_view;
        this.cardView = card_view;
        this.countView = count_view;
        this.addressView = message;
        this.actionView = button_toggle_select;
        this.subtitleView = button_toggle;
        this.iconView = icon;
        this.detailView = details_view;
        this.selectView = button_toggle_select_view;
    }

    public abstract void setTravelItemListener(@Nullable LocationActionListener bindingListener);
    public abstract void setTravelItem(@Nullable TravelStopLocation item);
    @NonNull
    public static ViewHolderMiddleTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component that DataBindingUtil provides.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderMiddleTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates view_holder_middle_travel through inflateInternal and casts the result, so that
        // layout has to map to this binding type.
        return ((ViewHolderMiddleTravelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.view_holder_middle_travel, root, attachToRoot, bindingComponent));
    }
}
