/*
 * Declares the four labels and the two variables of the event row binding and inflates the row
 * layout; the setters and the binding logic live in the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.events.EventsLayoutIds;

public abstract class EventItemBindingBase extends ViewDataBinding {
    public final android.widget.TextView typeLabel;
    public final android.widget.TextView dateLabel;
    public final android.widget.TextView idLabel;
    public final android.widget.TextView nameLabel;
    /**
     * Both variables are set through the abstract setters below, and EventItemBinding reads both
     * again when a click arrives.
     */
    protected app.event.EventView eventItem;
    protected event.list.ui.EventListListener eventUpdate;

    /**
     * All views from the layout arrive here, but only the four labels are kept; the guidelines and
     * the barrier are dropped.
     */
    protected EventItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.TextView typeLabel
        , android.widget.TextView dateLabel
        , android.widget.TextView idLabel
        , androidx.constraintlayout.widget.Barrier eventTypeEventIdBarrier
        , android.widget.TextView nameLabel
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline topGuideline
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeLabel = typeLabel;
        this.dateLabel = dateLabel;
        this.idLabel = idLabel;
        this.nameLabel = nameLabel;
    }
    public abstract void setEventItem(app.event.EventView eventItem);
    public abstract void setEventUpdate(event.list.ui.EventListListener eventUpdate);

    /**
     * Supplies the default binding component and calls the four-argument overload.
     */
    public static app.ui.binding.EventItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static app.ui.binding.EventItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates view_holder_event through the data binding library and casts the result to this
        // base type.
        return (app.ui.binding.EventItemBindingBase)ViewDataBinding.inflateInternal(inflater, EventsLayoutIds.view_holder_event, root, attachToRoot, component);
    }

}
