/*
 * Declares a list-screen binding with public labels and two RecyclerViews, plus three protected
 * fields typed to match the parameters of the three abstract setters. The constructor accepts
 * fourteen views after the ViewDataBinding arguments and keeps six of them as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.logging.CommentAdapter;
import app.ui.logging.EventDetailState;
import app.event.ui.AttachmentAdapter;

public abstract class ListBindingBase extends ViewDataBinding {

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final TextView emptyLabel;

  public final RecyclerView itemList;

  public final TextView actionLabel;

  public final RecyclerView secondaryList;

  protected CommentAdapter itemViewModel;

  protected EventDetailState listViewModel;

  protected AttachmentAdapter listPresenter;

  protected ListBindingBase(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, Guideline guideline, TextView textView5, TextView textView6, RecyclerView recyclerView, TextView textView7, TextView textView8, Guideline guideline2, Guideline guideline3, RecyclerView recyclerView2, View view2) {
    // i is the ViewDataBinding count of observed fields, which the implementing class supplies.
    super(obj, view, i);
    this.titleLabel = textView3;
    this.subtitleLabel = textView4;
    this.emptyLabel = textView5;
    this.itemList = recyclerView;
    this.actionLabel = textView7;
    this.secondaryList = recyclerView2;
  }

  public abstract void setListPresenter(AttachmentAdapter attachmentAdapter);

  public abstract void setItemViewModel(CommentAdapter commentAdapter);

  public abstract void setListViewModel(EventDetailState eventDetailState);
}
