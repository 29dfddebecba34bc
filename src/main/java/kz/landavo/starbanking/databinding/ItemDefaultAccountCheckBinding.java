/*
 * Binds the item_default_account_check layout, rooted in a ConstraintLayout, and exposes a
 * DividerView, an AppCompatImageView, a DirectCreditSwitchCompat and a subtitle TextView. The
 * inflate overloads delegate to bind, which finds each child in declaration order. If a child is
 * absent, bind throws a NullPointerException naming the first absent id. Otherwise it returns a
 * binding whose four fields and root are fixed for its lifetime.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DirectCreditSwitchCompat;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class ItemDefaultAccountCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerView itemDefaultAccountCheckDivider;

  @NonNull
  public final AppCompatImageView itemDefaultAccountCheckMccIcon;

  @NonNull
  public final DirectCreditSwitchCompat itemDefaultAccountCheckName;

  @NonNull
  public final TextView itemDefaultAccountCheckSubtitle;

  private ItemDefaultAccountCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView itemDefaultAccountCheckDivider,
      @NonNull AppCompatImageView itemDefaultAccountCheckMccIcon,
      @NonNull DirectCreditSwitchCompat itemDefaultAccountCheckName,
      @NonNull TextView itemDefaultAccountCheckSubtitle) {
    this.rootView = rootView;
    this.itemDefaultAccountCheckDivider = itemDefaultAccountCheckDivider;
    this.itemDefaultAccountCheckMccIcon = itemDefaultAccountCheckMccIcon;
    this.itemDefaultAccountCheckName = itemDefaultAccountCheckName;
    this.itemDefaultAccountCheckSubtitle = itemDefaultAccountCheckSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultAccountCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultAccountCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root. Attaching happens manually
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_default_account_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultAccountCheckBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used in the error message below.
    int id;
    // The divider is checked first, so a layout missing both the divider and the subtitle reports
    // only the divider.
    missingId: {
      id = R.id.item_default_account_check_divider;
      DividerView itemDefaultAccountCheckDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultAccountCheckDivider == null) {
        break missingId;
      }

      id = R.id.item_default_account_check_mcc_icon;
      AppCompatImageView itemDefaultAccountCheckMccIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultAccountCheckMccIcon == null) {
        break missingId;
      }

      id = R.id.item_default_account_check_name;
      // The found view is cast to DirectCreditSwitchCompat on assignment. A different widget type
      // under this id throws ClassCastException, not the missing-view NullPointerException.
      DirectCreditSwitchCompat itemDefaultAccountCheckName = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultAccountCheckName == null) {
        break missingId;
      }

      id = R.id.item_default_account_check_subtitle;
      // The subtitle is the last lookup, so getting past this check means all four children exist.
      TextView itemDefaultAccountCheckSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultAccountCheckSubtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind accepts only a view whose class matches
      // that cast.
      return new ItemDefaultAccountCheckBinding((ConstraintLayout) rootView,
          itemDefaultAccountCheckDivider, itemDefaultAccountCheckMccIcon, itemDefaultAccountCheckName,
          itemDefaultAccountCheckSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
