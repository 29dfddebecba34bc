/*
 * Binds the account header item layout, whose root is itself a text view, so the title field and
 * the root are the same view. The inflate overloads build the layout and pass it to bind, which
 * only checks for null and casts.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class AccountHeaderItemViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView accountHeaderItemTitle;

  private AccountHeaderItemViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView accountHeaderItemTitle) {
    this.rootView = rootView;
    this.accountHeaderItemTitle = accountHeaderItemTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so bind receives the inflated
    // root rather than the parent. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.account_header_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView accountHeaderItemTitle = (AppCompatTextView) rootView;

    return new AccountHeaderItemViewBinding((AppCompatTextView) rootView, accountHeaderItemTitle);
  }
}
