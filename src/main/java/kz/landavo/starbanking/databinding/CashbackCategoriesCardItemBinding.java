/*
 * Binds the three child views of a cashback categories card row (two text views and an image)
 * under a RelativeLayout root. inflate builds the row and hands it to bind, which returns a holder
 * only when all three ids resolve and otherwise throws for the first one missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class CashbackCategoriesCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cashbackCategoriesCardMask;

  @NonNull
  public final AppCompatImageView cashbackCategoriesCardPsys;

  @NonNull
  public final AppCompatTextView cashbackCategoriesCardTitle;

  /**
   * Reachable only from bind, after all three views have been found non-null.
   */
  private CashbackCategoriesCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cashbackCategoriesCardMask,
      @NonNull AppCompatImageView cashbackCategoriesCardPsys,
      @NonNull AppCompatTextView cashbackCategoriesCardTitle) {
    this.rootView = rootView;
    this.cashbackCategoriesCardMask = cashbackCategoriesCardMask;
    this.cashbackCategoriesCardPsys = cashbackCategoriesCardPsys;
    this.cashbackCategoriesCardTitle = cashbackCategoriesCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackCategoriesCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout attributes are not resolved, so the row is meant to be
    // attached or measured by its container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackCategoriesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a non-null parent here only lets it build the
    // row's layout params.
    View root = inflater.inflate(R.layout.cashback_categories_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackCategoriesCardItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // A failed lookup breaks out with id still set to that view's id, which the code after the
    // block turns into a readable name.
    missingId: {
      id = R.id.cashback_categories_card_mask;
      AppCompatTextView cashbackCategoriesCardMask = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCategoriesCardMask == null) {
        break missingId;
      }

      id = R.id.cashback_categories_card_psys;
      AppCompatImageView cashbackCategoriesCardPsys = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCategoriesCardPsys == null) {
        break missingId;
      }

      id = R.id.cashback_categories_card_title;
      AppCompatTextView cashbackCategoriesCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCategoriesCardTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new CashbackCategoriesCardItemBinding((RelativeLayout) rootView,
          cashbackCategoriesCardMask, cashbackCategoriesCardPsys, cashbackCategoriesCardTitle);
    }
    // For example, if the mask and image are found but cashback_categories_card_title is absent,
    // the message ends in "id/cashback_categories_card_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
