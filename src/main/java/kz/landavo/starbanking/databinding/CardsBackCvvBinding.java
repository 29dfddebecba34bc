/*
 * Binds the views of the cards_back_cvv layout to typed final fields: six children found by id,
 * plus the root FrameLayout itself, which is also exposed as cardDetailsItemContainerBack. bind
 * checks the progress, retry, background, CVV text, hint and line views in field order and throws
 * on the first one missing. The inflate methods only create the layout and delegate to bind.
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
import kz.landavo.starbanking.ui.widgets.IconView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class CardsBackCvvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView cardBackProgress;

  @NonNull
  public final RetryView cardBackRetry;

  @NonNull
  public final IconView cardBackgroundBack;

  /**
   * Refers to the same object as rootView, not to a separate child; this field and getRoot return
   * one FrameLayout.
   */
  @NonNull
  public final FrameLayout cardDetailsItemContainerBack;

  @NonNull
  public final AppCompatTextView cardsPagerItemCvv;

  @NonNull
  public final AppCompatTextView cardsPagerItemCvvHint;

  @NonNull
  public final CardView cardsPagerItemLine;

  /**
   * Private; bind is the only caller, so the fields are set only after every lookup has succeeded.
   */
  private CardsBackCvvBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressView cardBackProgress, @NonNull RetryView cardBackRetry,
      @NonNull IconView cardBackgroundBack, @NonNull FrameLayout cardDetailsItemContainerBack,
      @NonNull AppCompatTextView cardsPagerItemCvv,
      @NonNull AppCompatTextView cardsPagerItemCvvHint, @NonNull CardView cardsPagerItemLine) {
    this.rootView = rootView;
    this.cardBackProgress = cardBackProgress;
    this.cardBackRetry = cardBackRetry;
    this.cardBackgroundBack = cardBackgroundBack;
    this.cardDetailsItemContainerBack = cardDetailsItemContainerBack;
    this.cardsPagerItemCvv = cardsPagerItemCvv;
    this.cardsPagerItemCvvHint = cardsPagerItemCvvHint;
    this.cardsPagerItemLine = cardsPagerItemLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsBackCvvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsBackCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the root is attached by the explicit
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cards_back_cvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsBackCvvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.card_back_progress;
      ProgressView cardBackProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardBackProgress == null) {
        break missingId;
      }

      id = R.id.card_back_retry;
      RetryView cardBackRetry = ViewBindings.findChildViewById(rootView, id);
      if (cardBackRetry == null) {
        break missingId;
      }

      id = R.id.card_background_back;
      IconView cardBackgroundBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBackgroundBack == null) {
        break missingId;
      }

      // This field is the root view itself. findChildViewById only searches below the root, so the
      // root is taken by cast rather than found by id, and there is no null check; the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout cardDetailsItemContainerBack = (FrameLayout) rootView;

      id = R.id.cards_pager_item_cvv;
      AppCompatTextView cardsPagerItemCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardsPagerItemCvv == null) {
        break missingId;
      }

      id = R.id.cards_pager_item_cvv_hint;
      AppCompatTextView cardsPagerItemCvvHint = ViewBindings.findChildViewById(rootView, id);
      if (cardsPagerItemCvvHint == null) {
        break missingId;
      }

      id = R.id.cards_pager_item_line;
      CardView cardsPagerItemLine = ViewBindings.findChildViewById(rootView, id);
      if (cardsPagerItemLine == null) {
        break missingId;
      }

      // rootView appears twice in this call, as the root and as cardDetailsItemContainerBack,
      // because both denote the same view.
      return new CardsBackCvvBinding((FrameLayout) rootView, cardBackProgress, cardBackRetry,
          cardBackgroundBack, cardDetailsItemContainerBack, cardsPagerItemCvv, cardsPagerItemCvvHint,
          cardsPagerItemLine);
    }
    // Example: if the progress, retry and background views are present but cards_pager_item_cvv is
    // absent, the break leaves id on that constant and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
