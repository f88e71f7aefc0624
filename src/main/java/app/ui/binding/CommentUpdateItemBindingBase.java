/*
 * Declares the views and variables shared by the comment row binding and inflates its layout; the
 * subclass supplies the setters and the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.events.EventsLayoutIds;

public abstract class CommentUpdateItemBindingBase extends ViewDataBinding {
    public final android.widget.TextView date;
    public final android.widget.TextView commentText;
    public final android.widget.LinearLayout container;
    protected app.log.EventComment commentItem;
    protected java.lang.Boolean showSubmitting;

    /**
     * Receives every view found in the layout but keeps only the date, comment text and container;
     * the labels and guidelines are accepted and dropped.
     */
    protected CommentUpdateItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView attachmentLabel
        , android.widget.LinearLayout container
        , android.widget.TextView author
        , android.widget.TextView authorLabel
        , android.widget.TextView commentText
        , android.widget.TextView commentLabel
        , android.widget.TextView date
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline topGuideline
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.commentText = commentText;
        this.date = date;
    }
    public abstract void setCommentItem(app.log.EventComment commentItem);
    public abstract void setShowSubmitting(java.lang.Boolean showSubmitting);

    /**
     * Uses the default binding component, then defers to the four-argument overload.
     */
    public static app.ui.binding.CommentUpdateItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static app.ui.binding.CommentUpdateItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates view_holder_comment_update through the data binding library and casts the
        // result to this base type, so callers set values through the abstract setters.
        return (app.ui.binding.CommentUpdateItemBindingBase)ViewDataBinding.inflateInternal(inflater, EventsLayoutIds.view_holder_comment_update, root, attachToRoot, component);
    }

}
