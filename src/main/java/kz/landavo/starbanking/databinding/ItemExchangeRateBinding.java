/*
 * Holds typed references to one exchange-rate row: its LinearLayout root plus eleven child views,
 * so callers look each view up only once. Either inflate overload builds
 * R.layout.item_exchange_rate and passes the new root to bind. bind finds the children by ID in a
 * fixed order and then wraps them together with the root. The binding keeps no state beyond these
 * final references, so it describes only the tree it was built from.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * Every public field is set once in the constructor and is never null, because bind refuses to
 * build an instance while any lookup comes back empty.
 */
public final class ItemExchangeRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView purchaseGoldTvOne;

  @NonNull
  public final TextView purchaseGoldTvTwo;

  @NonNull
  public final TextView purchaseTvOne;

  @NonNull
  public final TextView purchaseTvTwo;

  @NonNull
  public final TextView rateCurrency;

  @NonNull
  public final AppCompatImageView rateImage;

  @NonNull
  public final AppCompatImageView rateStatus;

  @NonNull
  public final TextView saleGoldTvOne;

  @NonNull
  public final TextView saleGoldTvTwo;

  @NonNull
  public final TextView saleTvOne;

  @NonNull
  public final TextView saleTvTwo;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ItemExchangeRateBinding(@NonNull LinearLayout rootView, @NonNull TextView purchaseGoldTvOne,
      @NonNull TextView purchaseGoldTvTwo, @NonNull TextView purchaseTvOne,
      @NonNull TextView purchaseTvTwo, @NonNull TextView rateCurrency,
      @NonNull AppCompatImageView rateImage, @NonNull AppCompatImageView rateStatus,
      @NonNull TextView saleGoldTvOne, @NonNull TextView saleGoldTvTwo,
      @NonNull TextView saleTvOne, @NonNull TextView saleTvTwo) {
    this.rootView = rootView;
    this.purchaseGoldTvOne = purchaseGoldTvOne;
    this.purchaseGoldTvTwo = purchaseGoldTvTwo;
    this.purchaseTvOne = purchaseTvOne;
    this.purchaseTvTwo = purchaseTvTwo;
    this.rateCurrency = rateCurrency;
    this.rateImage = rateImage;
    this.rateStatus = rateStatus;
    this.saleGoldTvOne = saleGoldTvOne;
    this.saleGoldTvTwo = saleGoldTvTwo;
    this.saleTvOne = saleTvOne;
    this.saleTvTwo = saleTvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent shortcut: the root gets no layout params from a container, and nothing is
   * attached, so the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static ItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // leaving placement to the attachToParent step. A true flag with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_exchange_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeRateBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and reassigned before every lookup, so after a
    // break it still names the view that was not found. For example, if rate_image is absent, the
    // five earlier lookups succeeded and id equals R.id.rate_image when control leaves the block.
    int id;
    missingId: {
      id = R.id.purchase_gold_tv_one;
      TextView purchaseGoldTvOne = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGoldTvOne == null) {
        break missingId;
      }

      id = R.id.purchase_gold_tv_two;
      TextView purchaseGoldTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGoldTvTwo == null) {
        break missingId;
      }

      id = R.id.purchase_tv_one;
      TextView purchaseTvOne = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTvOne == null) {
        break missingId;
      }

      id = R.id.purchase_tv_two;
      TextView purchaseTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTvTwo == null) {
        break missingId;
      }

      id = R.id.rate_currency;
      TextView rateCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rateCurrency == null) {
        break missingId;
      }

      id = R.id.rate_image;
      AppCompatImageView rateImage = ViewBindings.findChildViewById(rootView, id);
      if (rateImage == null) {
        break missingId;
      }

      id = R.id.rate_status;
      AppCompatImageView rateStatus = ViewBindings.findChildViewById(rootView, id);
      if (rateStatus == null) {
        break missingId;
      }

      id = R.id.sale_gold_tv_one;
      TextView saleGoldTvOne = ViewBindings.findChildViewById(rootView, id);
      if (saleGoldTvOne == null) {
        break missingId;
      }

      id = R.id.sale_gold_tv_two;
      TextView saleGoldTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (saleGoldTvTwo == null) {
        break missingId;
      }

      id = R.id.sale_tv_one;
      TextView saleTvOne = ViewBindings.findChildViewById(rootView, id);
      if (saleTvOne == null) {
        break missingId;
      }

      id = R.id.sale_tv_two;
      TextView saleTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (saleTvTwo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than a missing-ID error.
      return new ItemExchangeRateBinding((LinearLayout) rootView, purchaseGoldTvOne,
          purchaseGoldTvTwo, purchaseTvOne, purchaseTvTwo, rateCurrency, rateImage, rateStatus,
          saleGoldTvOne, saleGoldTvTwo, saleTvOne, saleTvTwo);
    }
    // Reached only through a break. The resource name of the failing ID goes into the message so a
    // layout mismatch can be traced to one view. Lookups after the first missing one are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
