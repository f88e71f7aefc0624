/*
 * Binds one comment row: a comment object supplies the comment text, and a nullable Boolean
 * submitting flag drives the container and date views with opposite values. Each setter stores its
 * value, sets its dirty bit under the object lock and requests a rebind. executeBindings later
 * takes and clears the bits and refreshes only the views tied to them. invalidateAll sets a
 * separate bit that every refresh branch tests, so one call rebinds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.log.EventComment;
import app.ui.events.ResourceAttrs;
import app.ui.events.ViewIds;
import app.ui.view.ViewExtensionsKt;

public class CommentUpdateItemBinding extends CommentUpdateItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take slots 4 to 10 of the 11-slot array
        // built by mapBindings; slots 0 to 3 hold the card, comment text, container and date, as
        // the constructor below reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.start_guideline, 4);
        sViewsWithIds.put(ViewIds.top_guideline, 5);
        sViewsWithIds.put(ViewIds.end_guideline, 6);
        sViewsWithIds.put(ViewIds.author_label, 7);
        sViewsWithIds.put(ViewIds.author, 8);
        sViewsWithIds.put(ViewIds.comment_label, 9);
        sViewsWithIds.put(ViewIds.attachment_label, 10);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;

    public CommentUpdateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds ));
    }
    private CommentUpdateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are watched; of the views passed,
        // the base class keeps only the container, comment text and date.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.container.setTag(null);
        this.commentText.setTag(null);
        this.date.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
            // 0x4 belongs to no variable, but it is inside both masks tested in executeBindings,
            // 0x5 and 0x6, so both the text branch and the visibility branch run.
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
        // No LiveData or observable fields are registered, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter running during this pass
            // sets bits that survive for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EventComment commentItem = this.commentItem;
        java.lang.Boolean showSubmitting = this.showSubmitting;
        java.lang.String commentItemComment = null;
        boolean showSubmittingBooleanfalsemshowSubmitting = false;
        boolean showSubmittingJavaLangBooleanfalsemshowSubmittingViewExtensionssetVisibleBoolean1 = false;
        if ((dirtyFlags & 0x5L) != 0) {
                if (commentItem != null) {
                    // read commentItem.comment
                    commentItemComment = commentItem.getComment();
                }
        }
        // A null showSubmitting unboxes to false, which gives the container false and the date
        // true; the date always receives the opposite of the container.
        if((dirtyFlags & 0x6L) != 0) {
                // read showSubmitting ? false : true
                showSubmittingBooleanfalsemshowSubmitting = ViewDataBinding.safeUnbox(showSubmitting);
                showSubmittingJavaLangBooleanfalsemshowSubmittingViewExtensionssetVisibleBoolean1 = !showSubmittingBooleanfalsemshowSubmitting;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setPresent(this.container, showSubmittingBooleanfalsemshowSubmitting);
            ViewExtensionsKt.setPresent(this.date, showSubmittingJavaLangBooleanfalsemshowSubmittingViewExtensionssetVisibleBoolean1);
        }
        // A null comment item leaves commentItemComment null, and that null is passed on as the
        // text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, commentItemComment);
        }
    }

    @Override
    public void setCommentItem(EventComment CommentItem) {
        this.commentItem = CommentItem;
        synchronized(this) {
            // 0x1 reaches only the text branch (mask 0x5), while the 0x2 set by setShowSubmitting
            // reaches only the visibility branch (mask 0x6).
            dirtyFlags |= 0x1L;
        }
        // Notifies under ResourceAttrs.viewModel, the same id that setVariable routes to this
        // setter.
        notifyPropertyChanged(ResourceAttrs.viewModel);
        super.requestRebind();
    }

    @Override
    public void setShowSubmitting(java.lang.Boolean ShowSubmitting) {
        this.showSubmitting = ShowSubmitting;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ResourceAttrs.showSubmitting);
        super.requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentItem
        flag 1 (0x2L): showSubmitting
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false without side effects; a value of the wrong type for a known id
        // fails on the cast.
        if (ResourceAttrs.viewModel == variableId) {
            setCommentItem((EventComment) variable);
        } else if (ResourceAttrs.showSubmitting == variableId) {
            setShowSubmitting((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

}
