/*
 * Builds the token screen's binding, for that one layout only: any other layout id returns null so
 * another mapper can be tried, and a root whose tag differs from the expected one, a null tag
 * included, throws.
 */
package app.auth;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.belvaza.mobile.authenticate.databinding.FragmentTokenBindingImpl;

/**
 * Data binding mapper of the auth module: the token screen.
 */
public class AuthDataBinderMapper extends app.core.EmptyDataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId != com.awarelog.bluebee.driverapp.R.layout.fragment_token) {
      return null;
    }
    if (!"layout/fragment_token_0".equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for fragment_token is invalid. Received: " + view.getTag());
    }
    return new FragmentTokenBindingImpl(bindingComponent, view);
  }

  @Override
  public int getLayoutId(String tag) {
    // Runs the match backwards, from a root tag to the layout id; 0 means the tag is not this
    // module's.
    return "layout/fragment_token_0".equals(tag) ? com.awarelog.bluebee.driverapp.R.layout.fragment_token : 0;
  }
}
