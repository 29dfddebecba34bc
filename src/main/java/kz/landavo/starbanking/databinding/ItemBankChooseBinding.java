/*
 * Binds the item_bank_choose layout, a ConstraintLayout whose children include account and name
 * text views, their BccTextView titles, a check image and two constraint Barriers. inflate
 * inflates the layout detached, optionally adds it to the parent and passes the root to bind,
 * which looks up seven ids in order. The binding is built only when every lookup succeeds;
 * otherwise bind throws, naming the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.uikit.view.BccTextView;

public final class ItemBankChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView account;

  /**
   * Barriers are constraint helpers that position sibling views; they are held here like any other
   * view because bind requires their ids.
   */
  @NonNull
  public final Barrier accountBottomBarrier;

  @NonNull
  public final BccTextView accountTitle;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final Barrier nameBottomBarrier;

  @NonNull
  public final BccTextView nameTitle;

  private ItemBankChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView account, @NonNull Barrier accountBottomBarrier,
      @NonNull BccTextView accountTitle, @NonNull AppCompatImageView check,
      @NonNull AppCompatTextView name, @NonNull Barrier nameBottomBarrier,
      @NonNull BccTextView nameTitle) {
    this.rootView = rootView;
    this.account = account;
    this.accountBottomBarrier = accountBottomBarrier;
    this.accountTitle = accountTitle;
    this.check = check;
    this.name = name;
    this.nameBottomBarrier = nameBottomBarrier;
    this.nameTitle = nameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params, for example when the caller adds
    // it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_choose, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account;
      AppCompatTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_bottom_barrier;
      Barrier accountBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (accountBottomBarrier == null) {
        break missingId;
      }

      id = R.id.account_title;
      BccTextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      // Lookups proceed in declaration order, so a layout lacking both check and name would report
      // check, the earlier one.
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_bottom_barrier;
      Barrier nameBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nameBottomBarrier == null) {
        break missingId;
      }

      id = R.id.name_title;
      BccTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; all seven locals are non-null
      // at this point.
      return new ItemBankChooseBinding((ConstraintLayout) rootView, account, accountBottomBarrier,
          accountTitle, check, name, nameBottomBarrier, nameTitle);
    }
    // getResourceName gives the full name, such as package:id/name_title, which is concatenated
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
