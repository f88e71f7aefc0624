/*
 * Declares the delivery screen binding's view fields and variable setters. A concrete subclass
 * fills them from the inflated layout and keeps them in step with an ItemListViewModel. The
 * constructor stores ten of the views it receives in public final fields. The protected variable
 * fields are written by the setter implementations, which also mark the binding dirty and schedule
 * a rebind.
 */
package app.product.binding.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import product.adapter.ProductAdapter;
import app.product.validate.ConfirmListener;
import app.product.validate.DismissListener;
import app.product.viewmodel.ItemListViewModel;

public abstract class DeliveryFragmentBaseBinding extends ViewDataBinding {
  /**
   * Source of the LiveData values the implementation observes. While it is null, every bound value
   * stays at its default.
   */
  protected ItemListViewModel viewModel;

  public final TextView timeText;

  public final RecyclerView receiveList;

  public final TextView receiveLabel;

  public final TextView hintText;

  public final ImageView receiveIcon;

  public final ImageView deliveryIcon;

  public final TextView closeText;

  public final TextView titleText;

  public final RecyclerView deliveryList;

  public final TextView emptyText;

  /**
   * Adapter the implementation installs on receiveList; deliveryModel goes to deliveryList.
   */
  protected ProductAdapter receiveModel;

  protected ProductAdapter deliveryModel;

  /**
   * itemHandler and clickHandler are read when a bound view is clicked, not during a binding pass.
   * A null handler makes that click do nothing.
   */
  protected DismissListener itemHandler;

  protected ConfirmListener clickHandler;

  /**
   * Receives the views in the order the implementation takes them from its bindings array.
   * _localFieldCount is the number of observable fields the base class tracks, which is 7 for this
   * layout.
   */
  protected DeliveryFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText, RecyclerView receiveList, Barrier barrier4, TextView barrier3,
      TextView receiveLabel, TextView hintText, ImageView receiveIcon, Guideline guideline2,
      TextView hintMessage, ImageView deliveryIcon, TextView closeText, TextView titleText,
      RecyclerView deliveryList, Barrier barrier, TextView barrier2, Guideline startGuideline,
      TextView emptyText, TextView timeLabel, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.receiveList = receiveList;
    this.receiveLabel = receiveLabel;
    this.hintText = hintText;
    this.receiveIcon = receiveIcon;
    this.deliveryIcon = deliveryIcon;
    this.closeText = closeText;
    this.titleText = titleText;
    this.deliveryList = deliveryList;
    this.emptyText = emptyText;
  }

  /**
   * Each implementation stores the value, sets its dirty bit and requests a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setViewModel(ItemListViewModel viewModel);


  public abstract void setReceiveModel(ProductAdapter receiveModel);

  public abstract void setDeliveryModel(ProductAdapter deliveryModel);

  public abstract void setItemHandler(DismissListener itemHandler);

  public abstract void setClickHandler(ConfirmListener clickHandler);

}
