/*
 * Binds the statements_referral_item layout, a RelativeLayout row whose six required children
 * include an image view and a FrameLayout alongside text and icon views. Calls flow from either
 * inflate overload into bind, which locates each child by id in declaration order and hands all of
 * them to the private constructor. The binding stores these references once as final fields, so
 * every instance holds a complete, non-null set. A layout missing one of the ids cannot be bound
 * and makes bind throw.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class StatementsReferralItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView statementsReferralItemAmount;

  @NonNull
  public final AppCompatImageView statementsReferralItemCall;

  @NonNull
  public final FrameLayout statementsReferralItemConteiner;

  @NonNull
  public final IconView statementsReferralItemIcon;

  @NonNull
  public final AppCompatTextView statementsReferralItemSubtitle;

  @NonNull
  public final AppCompatTextView statementsReferralItemTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private StatementsReferralItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView statementsReferralItemAmount,
      @NonNull AppCompatImageView statementsReferralItemCall,
      @NonNull FrameLayout statementsReferralItemConteiner,
      @NonNull IconView statementsReferralItemIcon,
      @NonNull AppCompatTextView statementsReferralItemSubtitle,
      @NonNull AppCompatTextView statementsReferralItemTitle) {
    this.rootView = rootView;
    this.statementsReferralItemAmount = statementsReferralItemAmount;
    this.statementsReferralItemCall = statementsReferralItemCall;
    this.statementsReferralItemConteiner = statementsReferralItemConteiner;
    this.statementsReferralItemIcon = statementsReferralItemIcon;
    this.statementsReferralItemSubtitle = statementsReferralItemSubtitle;
    this.statementsReferralItemTitle = statementsReferralItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementsReferralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementsReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the inflater is told not to attach, and addView
    // below attaches the root once when attachToParent is true.
    View root = inflater.inflate(R.layout.statements_referral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementsReferralItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search and left unchanged on a miss, so the break carries the
    // first absent id to the error path after the block. With the amount and call views present
    // but the FrameLayout missing, the exit happens at the third check and the later lookups are
    // skipped.
    missingId: {
      id = R.id.statements_referral_item_amount;
      AppCompatTextView statementsReferralItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (statementsReferralItemAmount == null) {
        break missingId;
      }

      id = R.id.statements_referral_item_call;
      AppCompatImageView statementsReferralItemCall = ViewBindings.findChildViewById(rootView, id);
      if (statementsReferralItemCall == null) {
        break missingId;
      }

      id = R.id.statements_referral_item_conteiner;
      FrameLayout statementsReferralItemConteiner = ViewBindings.findChildViewById(rootView, id);
      if (statementsReferralItemConteiner == null) {
        break missingId;
      }

      id = R.id.statements_referral_item_icon;
      IconView statementsReferralItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (statementsReferralItemIcon == null) {
        break missingId;
      }

      id = R.id.statements_referral_item_subtitle;
      AppCompatTextView statementsReferralItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (statementsReferralItemSubtitle == null) {
        break missingId;
      }

      id = R.id.statements_referral_item_title;
      AppCompatTextView statementsReferralItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (statementsReferralItemTitle == null) {
        break missingId;
      }

      // All six children were found; the root view itself is cast to RelativeLayout, which fails
      // with ClassCastException if the layout root has another type.
      return new StatementsReferralItemBinding((RelativeLayout) rootView,
          statementsReferralItemAmount, statementsReferralItemCall, statementsReferralItemConteiner,
          statementsReferralItemIcon, statementsReferralItemSubtitle, statementsReferralItemTitle);
    }
    // The numeric id is translated to its resource name so the exception text identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
