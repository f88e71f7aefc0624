/*
 * Keeps the token screen's views in step with a TokenUiState and sends clicks to a TokenViewModel.
 * Setters and LiveData changes set bits in dirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose mask matches.
 * Typed text flows back through tokenInputWatcher into the same tokenMessage LiveData, and both
 * click listeners end in _internalCallbackOnClick.
 */
package br.com.belvaza.mobile.authenticate.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.IndexedClickListener;
import app.ui.view.ViewExtensionsKt;
import auth.travel.viewmodel.TokenUiState;
import auth.travel.viewmodel.TokenViewModel;
import br.com.belvaza.mobile.authenticate.BR;

/**
 * The code field is bound both ways to viewState.tokenMessage; the send button and the retry
 * message call viewModel.sendAccessToken().
 */
public class FragmentTokenBindingImpl extends FragmentTokenBinding implements IndexedClickListener.Callback {

  // Writes what the driver types back into viewState.tokenMessage.
  private final InverseBindingListener tokenInputWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The state is read once into a local. With no state set, the typed text goes nowhere.
      TokenUiState state = viewState;
      if (state != null) {
        state.getTokenMessage().setValue(TextViewBindingAdapter.getTextString(tokenInput));
      }
    }
  };

  private final ConstraintLayout rootLayout;
  private final View.OnClickListener sendClickListener;
  private final View.OnClickListener retryClickListener;

  /* flag mapping
      flag 0 (0x1L): viewState.tokenMessage
      flag 1 (0x2L): viewState.loading
      flag 2 (0x4L): viewState.error
      flag 3 (0x8L): viewState
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidate all
  flag mapping end*/
  private long dirtyFlags = -1;

  public FragmentTokenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills five slots: the root layout at 0, then the input, button, progress bar and
    // retry text at 1 to 4, which are passed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private FragmentTokenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields match the three LiveData registrations, ids 0 to 2, made in
    // executeBindings.
    super(bindingComponent, root, 3
        , (EditText) bindings[1]
        , (Button) bindings[2]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tokenInput.setTag(null);
    this.sendButton.setTag(null);
    this.progress.setTag(null);
    this.retryText.setTag(null);
    setRootTag(root);
    // The indices 1 and 2 tell the two listeners apart, but the callback treats them alike.
    this.sendClickListener = new IndexedClickListener(this, 1);
    this.retryClickListener = new IndexedClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x20 alone is enough, because every mask tested in executeBindings includes it, so the
      // next pass refreshes every view and attaches the listeners.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewState == variableId) {
      setViewState((TokenUiState) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((TokenViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewState(TokenUiState viewState) {
    this.viewState = viewState;
    synchronized(this) {
      // Bit 0x8 is in all three LiveData masks, so a new state re-registers and re-reads
      // tokenMessage, loading and error.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  public void setViewModel(TokenViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // No mask in executeBindings includes 0x10, because the view model is read only when a click
      // arrives.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes (fieldId BR._all) of local fields 0 to 2 count, and each sets the
    // bit 1 << id. For example, loading (id 1) sets 0x2, which only mask 0x2a tests, so only the
    // progress bar is refreshed. Returning true lets the base class schedule the rebind.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are taken and cleared in one locked step, so a change during this pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TokenUiState viewState = this.viewState;
    String tokenMessage = null;
    boolean loading = false;
    boolean error = false;
    // Mask 0x29 is tokenMessage, viewState or invalidate all. The registration is replaced even
    // with null, so a state that was dropped stops being observed.
    if ((dirtyFlags & 0x29L) != 0) {
      LiveData<String> liveData = viewState != null ? viewState.getTokenMessage() : null;
      updateLiveDataRegistration(0, liveData);
      tokenMessage = liveData != null ? liveData.getValue() : null;
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      MutableLiveData<Boolean> liveData = viewState != null ? viewState.getLoading() : null;
      updateLiveDataRegistration(1, liveData);
      // safeUnbox turns a null value into false, so the progress and retry views stay hidden until
      // a value arrives.
      loading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      MutableLiveData<Boolean> liveData = viewState != null ? viewState.getError() : null;
      updateLiveDataRegistration(2, liveData);
      error = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      TextViewBindingAdapter.setText(this.tokenInput, tokenMessage);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      ViewExtensionsKt.setPresent(this.progress, loading);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      ViewExtensionsKt.setPresent(this.retryText, error);
    }
    // Listeners are attached only on a full invalidation, which the constructor triggers, so they
    // are set once rather than on every pass.
    if ((dirtyFlags & 0x20L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.tokenInput, null, null, null, tokenInputWatcher);
      this.sendButton.setOnClickListener(this.sendClickListener);
      this.retryText.setOnClickListener(this.retryClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int index, View view) {
    TokenViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.sendAccessToken();
    }
  }
}
