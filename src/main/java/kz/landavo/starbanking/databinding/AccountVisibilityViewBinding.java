/*
 * Binds the account-visibility screen. Inflating R.layout.account_visibility_view and passing the
 * root to bind yields typed references to a list, a next button and a progress view inside an
 * AccountVisibilityView root. bind may also be used on a root inflated elsewhere, as long as all
 * three children are present.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts.AccountVisibilityView;

public final class AccountVisibilityViewBinding implements ViewBinding {
  @NonNull
  private final AccountVisibilityView rootView;

  @NonNull
  public final RecyclerView accountVisibilityList;

  @NonNull
  public final AppCompatButton accountVisibilityNextButton;

  @NonNull
  public final FullProgressView accountVisibilityProgress;

  private AccountVisibilityViewBinding(@NonNull AccountVisibilityView rootView,
      @NonNull RecyclerView accountVisibilityList,
      @NonNull AppCompatButton accountVisibilityNextButton,
      @NonNull FullProgressView accountVisibilityProgress) {
    this.rootView = rootView;
    this.accountVisibilityList = accountVisibilityList;
    this.accountVisibilityNextButton = accountVisibilityNextButton;
    this.accountVisibilityProgress = accountVisibilityProgress;
  }

  @Override
  @NonNull
  public AccountVisibilityView getRoot() {
    // Returns the root as AccountVisibilityView, so code holding the binding can reach that view's
    // own methods without casting.
    return rootView;
  }

  @NonNull
  public static AccountVisibilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountVisibilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_visibility_view, parent, false);
    // The parent is dereferenced only when attaching. A null parent is fine with attachToParent
    // false, and fails with a NullPointerException otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountVisibilityViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The three ids are checked in order. The first one not found among the root's children is
      // the one named in the exception, and later ones are not looked up.
      id = R.id.account_visibility_list;
      RecyclerView accountVisibilityList = ViewBindings.findChildViewById(rootView, id);
      if (accountVisibilityList == null) {
        break missingId;
      }

      id = R.id.account_visibility_next_button;
      AppCompatButton accountVisibilityNextButton = ViewBindings.findChildViewById(rootView, id);
      if (accountVisibilityNextButton == null) {
        break missingId;
      }

      id = R.id.account_visibility_progress;
      FullProgressView accountVisibilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (accountVisibilityProgress == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be an AccountVisibilityView; any
      // other root type ends in a ClassCastException.
      return new AccountVisibilityViewBinding((AccountVisibilityView) rootView,
          accountVisibilityList, accountVisibilityNextButton, accountVisibilityProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
