/*
 * Abstract binding of the token screen that holds the four views found in the layout and the two
 * bound variables, viewState and viewModel. The setters are abstract so that setting a variable
 * can also mark it changed and schedule a rebind. The getters only return the value last set,
 * which is null until a setter runs.
 */
package br.com.belvaza.mobile.authenticate.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import auth.travel.viewmodel.TokenUiState;
import auth.travel.viewmodel.TokenViewModel;

/**
 * Binding of the token screen: the travel code field, the send button, the progress and the retry
 * message shown when there is no connection.
 */
public abstract class FragmentTokenBinding extends ViewDataBinding {
  public final EditText tokenInput;
  public final Button sendButton;
  public final ProgressBar progress;
  public final TextView retryText;
  protected TokenUiState viewState;
  protected TokenViewModel viewModel;

  protected FragmentTokenBinding(Object bindingComponent, View root, int localFieldCount,
      EditText tokenInput, Button sendButton, ProgressBar progress, TextView retryText) {
    super(bindingComponent, root, localFieldCount);
    this.tokenInput = tokenInput;
    this.sendButton = sendButton;
    this.progress = progress;
    this.retryText = retryText;
  }

  public abstract void setViewState(TokenUiState viewState);

  public abstract void setViewModel(TokenViewModel viewModel);

  public TokenUiState getViewState() {
    return viewState;
  }

  public TokenViewModel getViewModel() {
    return viewModel;
  }
}
