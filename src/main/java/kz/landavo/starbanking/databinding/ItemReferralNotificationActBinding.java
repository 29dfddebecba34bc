/*
 * Binds a card layout for a referral notification act item: a CardView root and eight typed child
 * views (title, date, amount, document text, apply text, an action container, a divider and a
 * progress view). Instances come only from bind, called directly on an existing view or through
 * inflate, which first creates the view tree from item_referral_notification_act. bind resolves
 * every child by id and refuses to build a partial binding, so every public field is non-null once
 * construction succeeds.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class ItemReferralNotificationActBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, narrowed to CardView; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout referralNotificationActItemActionContainer;

  @NonNull
  public final AppCompatTextView referralNotificationActItemAmount;

  @NonNull
  public final AppCompatTextView referralNotificationActItemApply;

  @NonNull
  public final AppCompatTextView referralNotificationActItemDate;

  @NonNull
  public final DividerView referralNotificationActItemDivider;

  @NonNull
  public final AppCompatTextView referralNotificationActItemDoc;

  @NonNull
  public final ProgressView referralNotificationActItemProgress;

  @NonNull
  public final AppCompatTextView referralNotificationActItemTitle;

  /**
   * Private, so instances exist only through bind, after all eight children have been found.
   */
  private ItemReferralNotificationActBinding(@NonNull CardView rootView,
      @NonNull FrameLayout referralNotificationActItemActionContainer,
      @NonNull AppCompatTextView referralNotificationActItemAmount,
      @NonNull AppCompatTextView referralNotificationActItemApply,
      @NonNull AppCompatTextView referralNotificationActItemDate,
      @NonNull DividerView referralNotificationActItemDivider,
      @NonNull AppCompatTextView referralNotificationActItemDoc,
      @NonNull ProgressView referralNotificationActItemProgress,
      @NonNull AppCompatTextView referralNotificationActItemTitle) {
    this.rootView = rootView;
    this.referralNotificationActItemActionContainer = referralNotificationActItemActionContainer;
    this.referralNotificationActItemAmount = referralNotificationActItemAmount;
    this.referralNotificationActItemApply = referralNotificationActItemApply;
    this.referralNotificationActItemDate = referralNotificationActItemDate;
    this.referralNotificationActItemDivider = referralNotificationActItemDivider;
    this.referralNotificationActItemDoc = referralNotificationActItemDoc;
    this.referralNotificationActItemProgress = referralNotificationActItemProgress;
    this.referralNotificationActItemTitle = referralNotificationActItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralNotificationActBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item: with no parent, the root's layout attributes that depend on a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralNotificationActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only lets the inflater derive layout params
    // for the root. Attachment, when requested, happens on the next line and requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_referral_notification_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralNotificationActBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the missing view, which the error
    // message below reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the exception with id set to the first absent view. Lookups run in a fixed order, so the
    // message names only the first gap: if both amount and title are missing, it reports amount.
    missingId: {
      id = R.id.referral_notification_act_item_action_container;
      FrameLayout referralNotificationActItemActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralNotificationActItemActionContainer == null) {
        break missingId;
      }

      id = R.id.referral_notification_act_item_amount;
      AppCompatTextView referralNotificationActItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (referralNotificationActItemAmount == null) {
        break missingId;
      }

      id = R.id.referral_notification_act_item_apply;
      AppCompatTextView referralNotificationActItemApply = ViewBindings.findChildViewById(rootView, id);
      if (referralNotificationActItemApply == null) {
        break missingId;
      }

      id = R.id.referral_notification_act_item_date;
      AppCompatTextView referralNotificationActItemDate = ViewBindings.findChildViewById(rootView, id);
      if (referralNotificationActItemDate == null) {
        break missingId;
      }

      id = R.id.referral_notification_act_item_divider;
      DividerView referralNotificationActItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (referralNotificationActItemDivider == null) {
        break missingId;
      }

      id = R.id.referral_notification_act_item_doc;
      AppCompatTextView referralNotificationActItemDoc = ViewBindings.findChildViewById(rootView, id);
      if (referralNotificationActItemDoc == null) {
        break missingId;
      }

      id = R.id.referral_notification_act_item_progress;
      ProgressView referralNotificationActItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (referralNotificationActItemProgress == null) {
        break missingId;
      }

      id = R.id.referral_notification_act_item_title;
      AppCompatTextView referralNotificationActItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralNotificationActItemTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a CardView, and it is
      // reached only after all eight lookups succeed.
      return new ItemReferralNotificationActBinding((CardView) rootView,
          referralNotificationActItemActionContainer, referralNotificationActItemAmount,
          referralNotificationActItemApply, referralNotificationActItemDate,
          referralNotificationActItemDivider, referralNotificationActItemDoc,
          referralNotificationActItemProgress, referralNotificationActItemTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
