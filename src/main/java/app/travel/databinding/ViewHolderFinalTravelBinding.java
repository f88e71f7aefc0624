/*
 * Declares the binding for layout LayoutIds.view_holder_final_travel. It exposes nine of the
 * layout's views and holds a TravelStopLocation and a LocationActionListener that a subclass
 * binds. Two inflate factories build it from that layout.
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

public abstract class ViewHolderFinalTravelBinding extends ViewDataBinding {
    /**
     * Both are written by the subclass setters and may be null.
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
     * Receives every view the layout maps, including guidelines, a barrier, map_icon and
     * time_label, but keeps only nine. Several fields hold a view with a different name:
     * title_view goes into nameView, message into addressView, button_toggle into subtitleView,
     * button_toggle_select into actionView and button_toggle_select_view into selectView.
     */
    protected ViewHolderFinalTravelBinding(Object bindingComponent, View root, int localFieldCount,
        TextView title_view, Guideline button_toggle_guideline_bottom, Barrier disabled_location_barrier_top, Guideline button_toggle_guideline_right,
        CardView card_view, TextView count_view, ImageView map_icon, TextView message, TextView button_toggle_select, Guideline button_toggle_guideline_left,
        TextView button_toggle, TextView time_label, ImageView icon, Guideline button_toggle_guideline_top, TextView details_view,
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
    public static ViewHolderFinalTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderFinalTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. The cast requires that this
        // layout produce a ViewHolderFinalTravelBinding.
        return ((ViewHolderFinalTravelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.view_holder_final_travel, root, attachToRoot, bindingComponent));
    }
}
