/*
 * Holds the three views of the travel list screen and declares setters for a view model and two
 * click handlers. A subclass stores these values, turns them into view updates and sends clicks on
 * the views to the handlers.
 */
package app.travel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.travel.ui.TravelDialogListener;
import app.travel.ui.TravelStopListener;
import app.travel.viewmodel.TravelLiveData;

public abstract class TravelListBinding extends ViewDataBinding {
    protected TravelDialogListener listHandler;
    protected TravelLiveData viewModel;
    protected TravelStopListener itemHandler;

    public final ImageView iconView;
    public final TextView finishTripView;
    public final RecyclerView recyclerView;

    /**
     * Passes localFieldCount to ViewDataBinding, which takes it as the number of observable slots
     * this binding can watch, and keeps the three views it is given.
     */
    protected TravelListBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView icon_view, TextView finish_trip_view, RecyclerView recycler_view) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = icon_view;
        this.finishTripView = finish_trip_view;
        this.recyclerView = recycler_view;
    }

    public abstract void setListHandler(@Nullable TravelDialogListener bindingListener);
    public abstract void setViewModel(@Nullable app.travel.viewmodel.TravelLiveData viewModel);
    public abstract void setItemHandler(@Nullable app.travel.ui.TravelStopListener bindingListener);
}
