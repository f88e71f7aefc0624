/*
 * Binds the events screen: a view model exposes the event list, a loading flag and a has-events
 * flag as LiveData, which fill a RecyclerView, an included loading view and the choice between
 * list and title. Setting the view model marks bit 0x8, which every read branch includes, so all
 * three LiveData values are re-read and re-registered; a LiveData change marks only its own bit.
 * executeBindings then updates the matching views and finishes by running the included loading
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.common.CommonResourceIds;
import app.ui.loading.LoadingBinding;
import app.ui.events.ResourceAttrs;
import app.ui.events.ViewIds;
import app.event.EventView;
import app.event.viewmodel.EventListLiveData;
import app.ui.recycler.RecyclerViewExtensionsKt;
import app.ui.view.ViewExtensionsKt;

/**
 * Binds the events list: LiveData fields events, loading and hasEvents (flags 0-2), plus the view
 * model variable (flag 3).
 */
public class EventsListBinding extends CommentsSectionBindingBase {

    // loading
    private final LoadingBinding loading;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the include named loading sits under the root (index 0) at slot 3 and uses
        // the common loading layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"loading"}, new int[]{3}, new int[]{CommonResourceIds.loading});
        // The three guidelines, which have ids but no expressions, take slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.top_guideline, 4);
        sViewsWithIds.put(ViewIds.start_guideline, 5);
        sViewsWithIds.put(ViewIds.end_guideline, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private List<EventView> events;

    public EventsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds ));
    }
    private EventsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches LiveData slots 0 events, 1 loading and 2 hasEvents; in the
        // bindings array the title is slot 2 and the list slot 1.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.titleLabel.setTag(null);
        this.commentsList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loading = (LoadingBinding) bindings[3];
        // Registers the include as a child binding; the overrides below also forward invalidation,
        // pending checks, the lifecycle owner and each binding pass to it.
        this.setContainedBinding(this.loading);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
            // 0x10 belongs to no variable and is in every mask (0x1f, 0x19, 0x1a, 0x1c), so the
            // next pass rebinds every view.
            dirtyFlags = 0x10L;
        }
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include's LiveData bindings follow the same lifecycle.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match executeBindings: 0 events, 1 loading, 2 hasEvents; each handler sets
        // bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeEvents((MutableLiveData<java.util.List<EventView>>) object, fieldId);
            case 1 :
                return onChangeEventsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeLoadingState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvents(MutableLiveData<java.util.List<EventView>> ViewModelstate, int fieldId) {
        // Only changes reported under ResourceAttrs.all count; returning true asks the framework
        // to rebind.
        if (fieldId == ResourceAttrs.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventsLoading(MutableLiveData<Boolean> ViewModelstate, int fieldId) {
        if (fieldId == ResourceAttrs.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(MutableLiveData<Boolean> ViewModelstate, int fieldId) {
        if (fieldId == ResourceAttrs.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so a bit set by a setter during this pass is kept
            // for the next.
            this.dirtyFlags = 0;
        }
        java.util.List<EventView> viewModelsevents = null;
        java.lang.Boolean viewModelsloading = null;
        EventListLiveData ViewModel = viewModel;
        boolean viewModelshasEvents = false;
        boolean viewModelshasEventsViewExtensionssetVisibleBoolean2 = false;
        androidx.lifecycle.LiveData viewModelevents = null;
        androidx.lifecycle.LiveData viewModelloading = null;
        androidx.lifecycle.LiveData viewModelhasEvents = null;
        // 0x1f covers the three LiveData bits, the view model bit and the invalidate bit, so this
        // guard is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means the events LiveData changed, the view model was replaced, or
            // invalidateAll ran.
            if((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.events
                    viewModelevents = ViewModel.getEvents();
                }
                // Re-points slot 0 at the current view model's events LiveData, or at null when
                // there is no view model, so observation follows view model changes.
                updateLiveDataRegistration(0, viewModelevents);

                if (viewModelevents != null) {
                    // read viewModel.events.value
                    viewModelsevents = (java.util.List<EventView>) viewModelevents.getValue();
                }
            }
            // 0x1a means the loading LiveData changed, the view model was replaced, or
            // invalidateAll ran.
            if((dirtyFlags & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.loading
                    viewModelloading = ViewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelloading);

                if (viewModelloading != null) {
                    viewModelsloading = (java.lang.Boolean) viewModelloading.getValue();
                }
            }
            // 0x1c means hasEvents changed, the view model was replaced, or invalidateAll ran.
            if((dirtyFlags & 0x1cL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.hasEvents
                    viewModelhasEvents = ViewModel.getHasEvents();
                }
                updateLiveDataRegistration(2, viewModelhasEvents);

                // A missing or null "hasEvents" value counts as false: the title is shown and the
                // list hidden.
                viewModelshasEvents = ViewDataBinding.safeUnbox(viewModelhasEvents != null ? (java.lang.Boolean) viewModelhasEvents.getValue() : null);
                // Example: a value of true gives viewModelshasEvents true and the title flag
                // false.
                viewModelshasEventsViewExtensionssetVisibleBoolean2 = !viewModelshasEvents;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewExtensionsKt.setPresent(this.titleLabel, viewModelshasEventsViewExtensionssetVisibleBoolean2);
            // The list is shown when hasEvents is true and the title when it is false; the two are
            // always opposite.
            ViewExtensionsKt.setPresent(this.commentsList, viewModelshasEvents);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setData receives the list from the previous pass, held in this.events, together with
            // the new one; this.events is replaced only afterwards, so that assignment must stay
            // after this call.
            RecyclerViewExtensionsKt.setData(this.commentsList, this.events, viewModelsevents);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Passes null when there is no view model or no value yet.
            this.loading.setLoading(viewModelsloading);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.events = viewModelsevents;
        }
        // Runs the include's pending bindings at the end of every pass.
        ViewDataBinding.executeBindingsOn(this.loading);
    }

    @Override
    public void setViewModel(EventListLiveData ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all nonzero, so a new view model
            // re-reads and re-registers all three LiveData values.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ResourceAttrs.viewModel);
        super.requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.events
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.hasEvents
        flag 3 (0x8L): viewModel
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is accepted; other ids return false, and a wrong-typed value
        // fails on the cast.
        if (ResourceAttrs.viewModel == variableId) {
            setViewModel((EventListLiveData) variable);
        } else {
            return false;
        }
        return true;
    }

}
