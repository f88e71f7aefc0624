/*
 * Declares the form binding's public view fields, its two bound variables and the abstract setters
 * for them. The constructor takes twenty-seven views after the ViewDataBinding arguments and keeps
 * eleven of them as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.event.ui.EventActionListener;
import app.event.viewmodel.CreateEventState;

public abstract class FormBindingBase extends ViewDataBinding {

  public final TextView addPhotoButton;

  public final TextView headerLabel;

  public final AppCompatEditText descriptionEditText;

  public final ImageView changeCategoryView;

  public final TextView noPhotosLabel;

  public final View errorCategoryView;

  public final View infoCategoryView;

  public final View warningCategoryView;

  public final TextView seePhotosLabel;

  public final TextView selectedCategoryLabel;

  public final TextView sendButton;

  /**
   * Set by setViewModel in FormBinding, which reads it in executeBindings and in
   * descriptionWatcher.
   */
  protected CreateEventState formViewModel;

  /**
   * Set by FormBinding.setPresenter and read at click time in _internalCallbackOnClick.
   */
  protected EventActionListener presenter;

  protected FormBindingBase(Object obj, View view, int i, TextView textView, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      AppCompatEditText appCompatEditText, TextView textView7, ImageView imageView,
      TextView textView8, Guideline guideline, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, View view2, View view3, View view4, TextView textView9, Barrier barrier,
      TextView textView10, TextView textView11, TextView textView12, Guideline guideline2,
      TextView textView13, TextView textView14, TextView textView15, Guideline guideline3) {
    // i is the number of observed fields, and FormBinding passes 6.
    super(obj, view, i);
    this.addPhotoButton = textView;
    this.headerLabel = textView3;
    this.descriptionEditText = appCompatEditText;
    this.changeCategoryView = imageView;
    this.noPhotosLabel = textView8;
    this.errorCategoryView = view2;
    this.infoCategoryView = view3;
    this.warningCategoryView = view4;
    this.seePhotosLabel = textView9;
    this.selectedCategoryLabel = textView11;
    this.sendButton = textView12;
  }

  /**
   * FormBinding implements both setters by storing the value, setting a dirty bit and requesting a
   * rebind.
   */
  public abstract void setPresenter(EventActionListener presenter);

  public abstract void setViewModel(CreateEventState viewModel);
}
