/*
 * Binds a section showing one event's detail state: a description, a type label with its colour, a
 * list of comments and an included loading view. It watches four LiveData values from the state
 * object in slots 0 to 3, plus three plain variables on bits 0x10 to 0x40. A change marks a bit,
 * and executeBindings re-reads only the LiveData whose bit or owning variable changed, updates the
 * matching views, then runs the included loading binding. invalidateAll sets bit 0x80, which every
 * mask includes, so the next pass refreshes all views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.common.CommonResourceIds;
import app.ui.loading.LoadingBinding;
import app.log.EventComment;
import app.ui.events.ResourceAttrs;
import app.ui.events.ViewIds;
import app.event.ui.AttachmentAdapter;
import app.ui.logging.CommentAdapter;
import app.ui.logging.EventDetailState;
import app.ui.logging.SingleEventView;
import app.ui.recycler.RecyclerViewExtensionsKt;
import app.ui.view.ViewExtensionsKt;

public class CommentsSectionBinding extends ListBindingBase {

    // loading
    private final LoadingBinding loading;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all; the include named loading sits under the root (index 0) at slot 7
        // and uses the common loading layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"loading"}, new int[]{7}, new int[]{CommonResourceIds.loading});
        // Views that have ids but no expressions take slots 8 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.top_guideline, 8);
        sViewsWithIds.put(ViewIds.start_guideline, 9);
        sViewsWithIds.put(ViewIds.end_guideline, 10);
        sViewsWithIds.put(ViewIds.selected_category_label, 11);
        sViewsWithIds.put(ViewIds.description_label, 12);
        sViewsWithIds.put(ViewIds.add_comment, 13);
        sViewsWithIds.put(ViewIds.update_separator, 14);
        sViewsWithIds.put(ViewIds.event_update_label, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private List<EventComment> comments;

    public CommentsSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds ));
    }
    private CommentsSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four LiveData registrations made in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[14]
            );
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.emptyLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loading = (LoadingBinding) bindings[7];
        // Registers the included loading binding as a child of this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below all forward to it as
        // well.
        this.setContainedBinding(this.loading);
        this.itemList.setTag(null);
        this.actionLabel.setTag(null);
        this.secondaryList.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
            // 0x80 belongs to no variable; each mask tested in executeBindings (0x9f, 0x91, 0x92,
            // 0x94, 0x98, 0xc0, 0xa0) contains it, so every branch runs once.
            dirtyFlags = 0x80L;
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
        // Pending work in the include counts as pending for this binding too.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner so its LiveData bindings follow the same
        // lifecycle.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 event info state, 1 loading,
        // 2 hasMoreComments, 3 hasComments; each handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentsState((MutableLiveData<SingleEventView>) object, fieldId);
            case 1 :
                return onChangeLoadingState((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeEventUpdateState((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSubmittingState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentsState(MutableLiveData<SingleEventView> ViewModelstate, int fieldId) {
        // Only a change reported under ResourceAttrs.all marks the bit; returning true tells the
        // framework a rebind is needed.
        if (fieldId == ResourceAttrs.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(MutableLiveData<Boolean> ViewModelstate, int fieldId) {
        if (fieldId == ResourceAttrs.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventUpdateState(MutableLiveData<Boolean> ViewModelstate, int fieldId) {
        if (fieldId == ResourceAttrs.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmittingState(MutableLiveData<Boolean> ViewModelstate, int fieldId) {
        if (fieldId == ResourceAttrs.all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock so setters called during the pass keep
            // their bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EventDetailState ViewModel = listViewModel;
        CommentAdapter ViewModel1 = itemViewModel;
        AttachmentAdapter ViewModel2 = listPresenter;
        java.util.List<EventComment> viewModelscomments = null;
        java.lang.Boolean viewModelsloading = null;
        SingleEventView viewModelsstate = null;
        java.lang.String viewModelsselectedCategoryLabel = null;
        int viewModelscommentsSelectedCategoryColor = 0;
        int viewModelscommentsSelectedCategory = 0;
        boolean viewModelshasMoreComments = false;
        boolean viewModelshasMoreCommentsViewExtensionssetVisibleBoolean2 = false;
        boolean viewModelshasComments = false;
        androidx.lifecycle.LiveData viewModelcomments = null;
        androidx.lifecycle.LiveData viewModelloading = null;
        androidx.lifecycle.LiveData viewModelhasMoreComments = null;
        androidx.lifecycle.LiveData viewModelhasComments = null;
        // 0x9f covers the four LiveData bits, the listViewModel bit 0x10 and 0x80, so a change to
        // itemViewModel (0x20) or listPresenter (0x40) alone skips all LiveData reads; for example
        // setItemViewModel leaves 0x20, and 0x20 & 0x9f is 0.
        if ((dirtyFlags & 0x9fL) != 0) {
            // Runs when the state LiveData changed, when listViewModel was replaced (0x10), or
            // after invalidateAll.
            if ((dirtyFlags & 0x91L) != 0) {
                if (ViewModel != null) {
                    // read listViewModel.comments
                    viewModelcomments = ViewModel.getEventInfo();
                }
                // Re-points slot 0 at whatever LiveData the current view model returns, or at null
                // when there is no view model, so observation follows the view model.
                updateLiveDataRegistration(0, viewModelcomments);

                if (viewModelcomments != null) {
                    // read listViewModel.comments.value
                    viewModelsstate = (SingleEventView) viewModelcomments.getValue();
                }
                // With no state, the label stays null, the type and colour stay 0, and the comment
                // list stays null.
                if (viewModelsstate != null) {
                    viewModelscomments = viewModelsstate.getComments();
                    viewModelsselectedCategoryLabel = viewModelsstate.getDescription();
                    viewModelscommentsSelectedCategoryColor = viewModelsstate.getTypeColor();
                    viewModelscommentsSelectedCategory = viewModelsstate.getType();
                }
            }
            if((dirtyFlags & 0x92L) != 0) {
                if (ViewModel != null) {
                    // read listViewModel.loading
                    viewModelloading = ViewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelloading);

                if (viewModelloading != null) {
                    viewModelsloading = (java.lang.Boolean) viewModelloading.getValue();
                }
            }
            if((dirtyFlags & 0x94L) != 0) {
                if (ViewModel != null) {
                    // read listViewModel.hasMoreComments
                    viewModelhasMoreComments = ViewModel.getHasMoreComments();
                }
                updateLiveDataRegistration(2, viewModelhasMoreComments);

                // A missing LiveData and a null value both unbox to false; for example a value of
                // true gives secondaryList true and subtitleLabel false, so the two always receive
                // opposite values.
                viewModelshasMoreComments = ViewDataBinding.safeUnbox(viewModelhasMoreComments != null ? (java.lang.Boolean) viewModelhasMoreComments.getValue() : null);
                viewModelshasMoreCommentsViewExtensionssetVisibleBoolean2 = !viewModelshasMoreComments;
            }
            if((dirtyFlags & 0x98L) != 0) {
                if (ViewModel != null) {
                    // read listViewModel.hasComments
                    viewModelhasComments = ViewModel.getHasComments();
                }
                updateLiveDataRegistration(3, viewModelhasComments);

                // Null also unboxes to false here, and this one value drives both itemList and
                // actionLabel.
                viewModelshasComments = ViewDataBinding.safeUnbox(viewModelhasComments != null ? (java.lang.Boolean) viewModelhasComments.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelsselectedCategoryLabel);
            // The int type goes to TextView.setText(int), which reads it as a string resource id;
            // the colour goes to the background helper.
            this.emptyLabel.setText(viewModelscommentsSelectedCategory);
            ViewExtensionsKt.updateBackgroundDrawable(this.emptyLabel, viewModelscommentsSelectedCategoryColor);
            // setData receives the list from the previous pass, held in this.comments, together
            // with the new one; this.comments is updated only near the end of the pass, so that
            // assignment must stay after this call.
            RecyclerViewExtensionsKt.setData(this.secondaryList, this.comments, viewModelscomments);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            ViewExtensionsKt.setPresent(this.subtitleLabel, viewModelshasMoreCommentsViewExtensionssetVisibleBoolean2);
            ViewExtensionsKt.setPresent(this.secondaryList, viewModelshasMoreComments);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // May pass null when there is no view model or no value yet.
            this.loading.setLoading(viewModelsloading);
        }
        // 0xc0 means listPresenter changed or invalidateAll ran; the attachment adapter goes on
        // itemList.
        if ((dirtyFlags & 0xc0L) != 0) {
            RecyclerViewExtensionsKt.setListAdapter(this.itemList, ViewModel2);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            ViewExtensionsKt.setPresent(this.itemList, viewModelshasComments);
            ViewExtensionsKt.setPresent(this.actionLabel, viewModelshasComments);
        }
        // 0xa0 means itemViewModel changed or invalidateAll ran; the comment adapter goes on
        // secondaryList, the same list that receives the comment data and the hasMoreComments
        // visibility.
        if ((dirtyFlags & 0xa0L) != 0) {
            RecyclerViewExtensionsKt.setListAdapter(this.secondaryList, ViewModel1);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                this.comments = viewModelscomments;
        }
        // Runs the include's pending bindings in every pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.loading);
    }

    @Override
    public void setListViewModel(EventDetailState ViewModel) {
        this.listViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x91, 0x92, 0x94 and 0x98, so a new view model re-reads and
            // re-registers all four LiveData values.
            dirtyFlags |= 0x10L;
        }
        // Notifies under ResourceAttrs.viewModel, the id that setVariable maps to this setter.
        notifyPropertyChanged(ResourceAttrs.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(CommentAdapter ViewModel) {
        this.itemViewModel = ViewModel;
        synchronized(this) {
            // 0x20 reaches only the 0xa0 branch, so just the secondaryList adapter changes.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ResourceAttrs.itemViewModel);
        super.requestRebind();
    }

    @Override
    public void setListPresenter(AttachmentAdapter ViewModel) {
        this.listPresenter = ViewModel;
        synchronized(this) {
            // 0x40 reaches only the 0xc0 branch, so just the itemList adapter changes.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(ResourceAttrs.listPresenter);
        super.requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listViewModel.comments
        flag 1 (0x2L): listViewModel.loading
        flag 2 (0x4L): listViewModel.hasMoreComments
        flag 3 (0x8L): listViewModel.hasComments
        flag 4 (0x10L): listViewModel
        flag 5 (0x20L): itemViewModel
        flag 6 (0x40L): listPresenter
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than the three handled here; a value of the wrong type fails
        // on the cast.
        if (ResourceAttrs.viewModel == variableId) {
            setListViewModel((EventDetailState) variable);
        } else if (ResourceAttrs.itemViewModel == variableId) {
            setItemViewModel((CommentAdapter) variable);
        } else if (ResourceAttrs.listPresenter == variableId) {
            setListPresenter((AttachmentAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

}
