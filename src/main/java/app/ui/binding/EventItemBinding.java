/*
 * Binds one event row: an event value fills four labels, and a click on the card or on its inner
 * layout is reported to a listener with the event's id and its savedInRemote flag. Setters mark
 * dirty bits and request a rebind. executeBindings updates the labels when the event bit 0x1 or
 * the invalidate bit 0x4 is set, and attaches the two click listeners only for 0x4. The listener
 * variable is never bound to a view: the click handler reads it, along with the event, at the
 * moment of the click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.events.ResourceAttrs;
import app.ui.events.ViewIds;
import app.event.EventView;
import event.list.ui.EventListListener;
import app.ui.click.IndexedClickListener;
import app.ui.view.ViewExtensionsKt;

/**
 * Binding for one event row; both click targets report back through _internalCallbackOnClick with
 * their own index.
 */
public class EventItemBinding extends EventItemBindingBase implements IndexedClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions take slots 6 to 9 of the 10-slot array; slots 0
        // to 5 are the card, the inner layout and the four labels.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.start_guideline, 6);
        sViewsWithIds.put(ViewIds.top_guideline, 7);
        sViewsWithIds.put(ViewIds.end_guideline, 8);
        sViewsWithIds.put(ViewIds.event_type_event_id_barrier, 9);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public EventItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds ));
    }
    private EventItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.typeLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.idLabel.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
            // 0x4 is in both masks used by executeBindings, 0x5 for the labels and 0x4 for the
            // listeners, so after this call everything is bound again.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock so that a setter called during the pass
            // keeps its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String eventItemEventId = null;
        EventView eventItem = this.eventItem;
        java.lang.String eventItemDescription = null;
        int eventItemEventIdIdLabelBackgroundTint = 0;
        int eventItemSavedInRemoteAppUiViewViewExtensionsgetOn = 0;
        boolean eventItemSavedInRemote = false;
        boolean eventItemSavedInRemoteViewExtensionssetVisibleboolean2eventItemSavedInRemote = false;
        // With a null event, the ids stay null, the type and colour stay 0 and savedInRemote stays
        // false, so typeLabel receives false and dateLabel true.
        if ((dirtyFlags & 0x5L) != 0) {
                if (eventItem != null) {
                    // read eventItem.typeColor
                    eventItemEventIdIdLabelBackgroundTint = eventItem.getTypeColor();
                    // read eventItem.description
                    eventItemDescription = eventItem.getDescription();
                    // read eventItem.type
                    eventItemSavedInRemoteAppUiViewViewExtensionsgetOn = eventItem.getType();
                    // read eventItem.eventId
                    eventItemEventId = eventItem.getEventId();
                    // read eventItem.savedInRemote
                    eventItemSavedInRemote = eventItem.getSavedInRemote();
                }

                // read eventItem.savedInRemote ? false : true
                eventItemSavedInRemoteViewExtensionssetVisibleboolean2eventItemSavedInRemote = !eventItemSavedInRemote;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // typeLabel shows the event id; typeLabel receives savedInRemote and dateLabel its
            // negation, so the two always receive opposite values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeLabel, eventItemEventId);
            ViewExtensionsKt.setPresent(this.typeLabel, eventItemSavedInRemote);
            ViewExtensionsKt.setPresent(this.dateLabel, eventItemSavedInRemoteViewExtensionssetVisibleboolean2eventItemSavedInRemote);
            // The int type goes to TextView.setText(int), which reads it as a string resource id,
            // and the type colour goes to the background helper.
            this.idLabel.setText(eventItemSavedInRemoteAppUiViewViewExtensionsgetOn);
            ViewExtensionsKt.updateBackgroundDrawable(this.idLabel, eventItemEventIdIdLabelBackgroundTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, eventItemDescription);
        }
        // Only invalidateAll or the initial all-ones flags set 0x4, so the listeners are attached
        // on the first pass and again after each invalidateAll, not on every event change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.mCallback1);
            this.rootLayout.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public void setEventItem(EventView EventItem) {
        this.eventItem = EventItem;
        synchronized(this) {
            // 0x1 lies only in mask 0x5, so a new event refreshes the labels and leaves the
            // listeners alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ResourceAttrs.viewModel);
        super.requestRebind();
    }

    @Override
    public void setEventUpdate(EventListListener EventUpdate) {
        this.eventUpdate = EventUpdate;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so this rebind changes no view; the new
            // listener takes effect because the click handler reads the field at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ResourceAttrs.eventUpdate);
        super.requestRebind();
    }

    // both the card and its inner layout toggle the event
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // eventItem != null
        boolean eventItemJavaLangObjectNull = false;
        // eventUpdate != null
        boolean eventUpdateJavaLangObjectNull = false;
        EventListListener eventUpdate = null;
        EventView eventItem = null;

        // Both indices take the same action; any other index is ignored.
        switch (callbackArg_0) {
            case 1: {
                eventItem = this.eventItem;
                eventUpdate = this.eventUpdate;

                eventItemJavaLangObjectNull = (eventItem) != (null);
                eventUpdateJavaLangObjectNull = (eventUpdate) != (null);

                // Skips the call when either the listener or the event is null, so a click before
                // both are set does nothing.
                if (eventUpdateJavaLangObjectNull && eventItemJavaLangObjectNull) {
                    // eventUpdate.onEventToggled(eventItem.eventId, eventItem.savedInRemote)
                    eventUpdate.onEventToggled(eventItem.getEventId(), eventItem.getSavedInRemote());
                }
                break;
            }
            case 2: {
                eventItem = this.eventItem;
                eventUpdate = this.eventUpdate;

                eventItemJavaLangObjectNull = (eventItem) != (null);
                eventUpdateJavaLangObjectNull = (eventUpdate) != (null);

                if (eventUpdateJavaLangObjectNull && eventItemJavaLangObjectNull) {
                    // eventUpdate.onEventToggled(eventItem.eventId, eventItem.savedInRemote)
                    eventUpdate.onEventToggled(eventItem.getEventId(), eventItem.getSavedInRemote());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventItem
        flag 1 (0x2L): eventUpdate
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than the two handled here; a value of the wrong type fails
        // on the cast.
        if (ResourceAttrs.viewModel == variableId) {
            setEventItem((EventView) variable);
        } else if (ResourceAttrs.eventUpdate == variableId) {
            setEventUpdate((EventListListener) variable);
        } else {
            return false;
        }
        return true;
    }

}
