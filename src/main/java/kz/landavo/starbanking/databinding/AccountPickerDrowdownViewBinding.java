/*
 * Binds the account picker's dropdown row: a relative layout with an amount text, an icon image, a
 * pan text and a subtitle text. inflate builds the layout and forwards its root to bind. bind
 * resolves the four children by id in a fixed order and either returns a binding holding all of
 * them or throws.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class AccountPickerDrowdownViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountAmount;

  @NonNull
  public final AppCompatImageView accountMccIcon;

  @NonNull
  public final TextView accountPan;

  @NonNull
  public final TextView accountSubtitle;

  private AccountPickerDrowdownViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountAmount, @NonNull AppCompatImageView accountMccIcon,
      @NonNull TextView accountPan, @NonNull TextView accountSubtitle) {
    this.rootView = rootView;
    this.accountAmount = accountAmount;
    this.accountMccIcon = accountMccIcon;
    this.accountPan = accountPan;
    this.accountSubtitle = accountSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPickerDrowdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPickerDrowdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to the parent afterwards, so bind
    // receives the row itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_picker_drowdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPickerDrowdownViewBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labeled block, id is updated before every lookup, so a break leaves it set to
    // the first child that could not be found. For example, if the amount and icon are present but
    // the pan is missing, the lookups stop at the pan and id holds the account_pan id.
    missingId: {
      id = R.id.account_amount;
      TextView accountAmount = ViewBindings.findChildViewById(rootView, id);
      if (accountAmount == null) {
        break missingId;
      }

      id = R.id.account_mcc_icon;
      AppCompatImageView accountMccIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountMccIcon == null) {
        break missingId;
      }

      id = R.id.account_pan;
      TextView accountPan = ViewBindings.findChildViewById(rootView, id);
      if (accountPan == null) {
        break missingId;
      }

      id = R.id.account_subtitle;
      TextView accountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSubtitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires a RelativeLayout at
      // the top of the layout.
      return new AccountPickerDrowdownViewBinding((RelativeLayout) rootView, accountAmount,
          accountMccIcon, accountPan, accountSubtitle);
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
