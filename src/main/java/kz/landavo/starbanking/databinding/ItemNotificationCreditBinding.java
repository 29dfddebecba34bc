/*
 * Wraps the credit notification item layout, holding typed references to its CardView root and
 * eight child views so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree from R.layout.item_notification_credit and pass it to bind. bind resolves each
 * child by id in a fixed order and builds the instance through the private constructor. Every
 * field is final and points into that one inflated tree, so each inflated item needs its own
 * binding.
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

public final class ItemNotificationCreditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as CardView because bind casts the given
   * root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout itemNotificationCreditItemActionContainer;

  @NonNull
  public final AppCompatTextView itemNotificationCreditItemAmount;

  @NonNull
  public final AppCompatTextView itemNotificationCreditItemApply;

  @NonNull
  public final AppCompatTextView itemNotificationCreditItemDate;

  @NonNull
  public final DividerView itemNotificationCreditItemDivider;

  @NonNull
  public final AppCompatTextView itemNotificationCreditItemDoc;

  @NonNull
  public final ProgressView itemNotificationCreditItemProgress;

  @NonNull
  public final AppCompatTextView itemNotificationCreditItemTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it actually found; no null
   * checks are repeated here.
   */
  private ItemNotificationCreditBinding(@NonNull CardView rootView,
      @NonNull FrameLayout itemNotificationCreditItemActionContainer,
      @NonNull AppCompatTextView itemNotificationCreditItemAmount,
      @NonNull AppCompatTextView itemNotificationCreditItemApply,
      @NonNull AppCompatTextView itemNotificationCreditItemDate,
      @NonNull DividerView itemNotificationCreditItemDivider,
      @NonNull AppCompatTextView itemNotificationCreditItemDoc,
      @NonNull ProgressView itemNotificationCreditItemProgress,
      @NonNull AppCompatTextView itemNotificationCreditItemTitle) {
    this.rootView = rootView;
    this.itemNotificationCreditItemActionContainer = itemNotificationCreditItemActionContainer;
    this.itemNotificationCreditItemAmount = itemNotificationCreditItemAmount;
    this.itemNotificationCreditItemApply = itemNotificationCreditItemApply;
    this.itemNotificationCreditItemDate = itemNotificationCreditItemDate;
    this.itemNotificationCreditItemDivider = itemNotificationCreditItemDivider;
    this.itemNotificationCreditItemDoc = itemNotificationCreditItemDoc;
    this.itemNotificationCreditItemProgress = itemNotificationCreditItemProgress;
    this.itemNotificationCreditItemTitle = itemNotificationCreditItemTitle;
  }

  /**
   * Returns the same CardView that bind received, with a narrower return type than ViewBinding so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means layout attributes on the root element are not turned into
   * LayoutParams; use the three-argument form when the container is known.
   */
  @NonNull
  public static ItemNotificationCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build LayoutParams that fit that
   * parent while leaving the view detached. The view is attached by hand only when attachToParent
   * is true, and then parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemNotificationCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in declaration order, and the first one not found breaks out of the
   * labeled block with id still holding its id. For example, if the amount view is absent, the
   * action container lookup succeeds, id becomes item_notification_credit_item_amount, the lookup
   * returns null, and the exception names that id. Only after all eight are found is rootView cast
   * to CardView, so a root of another type throws ClassCastException instead.
   */
  @NonNull
  public static ItemNotificationCreditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_notification_credit_item_action_container;
      FrameLayout itemNotificationCreditItemActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationCreditItemActionContainer == null) {
        break missingId;
      }

      id = R.id.item_notification_credit_item_amount;
      AppCompatTextView itemNotificationCreditItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationCreditItemAmount == null) {
        break missingId;
      }

      id = R.id.item_notification_credit_item_apply;
      AppCompatTextView itemNotificationCreditItemApply = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationCreditItemApply == null) {
        break missingId;
      }

      id = R.id.item_notification_credit_item_date;
      AppCompatTextView itemNotificationCreditItemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationCreditItemDate == null) {
        break missingId;
      }

      id = R.id.item_notification_credit_item_divider;
      DividerView itemNotificationCreditItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationCreditItemDivider == null) {
        break missingId;
      }

      id = R.id.item_notification_credit_item_doc;
      AppCompatTextView itemNotificationCreditItemDoc = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationCreditItemDoc == null) {
        break missingId;
      }

      id = R.id.item_notification_credit_item_progress;
      ProgressView itemNotificationCreditItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationCreditItemProgress == null) {
        break missingId;
      }

      id = R.id.item_notification_credit_item_title;
      AppCompatTextView itemNotificationCreditItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationCreditItemTitle == null) {
        break missingId;
      }

      return new ItemNotificationCreditBinding((CardView) rootView,
          itemNotificationCreditItemActionContainer, itemNotificationCreditItemAmount,
          itemNotificationCreditItemApply, itemNotificationCreditItemDate,
          itemNotificationCreditItemDivider, itemNotificationCreditItemDoc,
          itemNotificationCreditItemProgress, itemNotificationCreditItemTitle);
    }
    // Reached only through a break, so id is the first lookup that failed; getResourceName turns
    // it into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
