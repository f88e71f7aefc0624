/*
 * Declares the title label, the RecyclerView and the view model variable that the events list
 * binding fills, and leaves setViewModel to the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CommentsSectionBindingBase extends ViewDataBinding {
    public final android.widget.TextView titleLabel;
    public final androidx.recyclerview.widget.RecyclerView commentsList;
    protected app.event.viewmodel.EventListLiveData viewModel;

    protected CommentsSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleLabel
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.recyclerview.widget.RecyclerView commentsList
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline topGuideline
        ) {
        // Of the views passed in, only the title and the list are kept; the guidelines are
        // dropped.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.commentsList = commentsList;
    }
    public abstract void setViewModel(app.event.viewmodel.EventListLiveData viewModel);

}
