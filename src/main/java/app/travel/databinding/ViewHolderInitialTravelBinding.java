/*
 * Declares the binding for layout LayoutIds.view_holder_initial_travel. It has nine public views,
 * plus a nullable TravelStopLocation and LocationActionListener that a subclass binds, and two
 * inflate factories. Its fields match those of ViewHolderFinalTravelBinding, but its constructor
 * takes no Barrier.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import travel.binding.LayoutIds;
import app.travel.model.TravelStopLocation;
import app.travel.viewmodel.LocationActionListener;

public abstract class ViewHolderInitialTravelBinding extends ViewDataBinding {
    /**
     * Written through the abstract setters. The subclass reads them both when binding and when a
     * click arrives.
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
     * Receives fifteen views, of which the four guidelines, map_icon and time_label are not
     * stored. Names change on the way in: title_view becomes nameView, message becomes
     * addressView, button_toggle becomes subtitleView, button_toggle_select becomes actionView and
     * button_toggle_select_view becomes selectView.
     */
    protected ViewHolderInitialTravelBinding(Object bindingComponent, View root, int localFieldCount,
        TextView title_view, Guideline button_toggle_guideline_bottom, Guideline button_toggle_guideline_right, CardView card_view,
        TextView count_view, ImageView map_icon, TextView message, TextView button_toggle_select, Guideline button_toggle_guideline_left,
        TextView button_toggle, TextView time_label, ImageView icon, Guideline button_toggle_guideline_top,
        TextView details_view, TextView button_toggle_select_view) {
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
    public static ViewHolderInitialTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderInitialTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the layout has to produce a
        // ViewHolderInitialTravelBinding.
        return ((ViewHolderInitialTravelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.view_holder_initial_travel, root, attachToRoot, bindingComponent));
    }
}
