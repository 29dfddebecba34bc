/*
 * Binds the item_exchange_gold_rate layout, rooted in a ConstraintLayout, to three TextViews and a
 * status image. bind fetches purchase, status, sale and value in that order and stops at the first
 * ID it cannot find, throwing a NullPointerException that carries its resource name. When all four
 * exist, it builds the binding.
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

public final class ItemExchangeGoldRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goldPurchase;

  /**
   * Typed as AppCompatImageView, so the view at gold_rate_status must be that class or a subclass,
   * or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView goldRateStatus;

  @NonNull
  public final TextView goldSale;

  @NonNull
  public final TextView goldValue;

  private ItemExchangeGoldRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goldPurchase, @NonNull AppCompatImageView goldRateStatus,
      @NonNull TextView goldSale, @NonNull TextView goldValue) {
    this.rootView = rootView;
    this.goldPurchase = goldPurchase;
    this.goldRateStatus = goldRateStatus;
    this.goldSale = goldSale;
    this.goldValue = goldValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeGoldRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeGoldRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout parameters on
    // the root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_gold_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeGoldRateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // If, for example, gold_sale and gold_value are both missing, the break at gold_sale leaves id
    // there, so only gold_sale is named.
    missingId: {
      id = R.id.gold_purchase;
      TextView goldPurchase = ViewBindings.findChildViewById(rootView, id);
      if (goldPurchase == null) {
        break missingId;
      }

      id = R.id.gold_rate_status;
      AppCompatImageView goldRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (goldRateStatus == null) {
        break missingId;
      }

      id = R.id.gold_sale;
      TextView goldSale = ViewBindings.findChildViewById(rootView, id);
      if (goldSale == null) {
        break missingId;
      }

      id = R.id.gold_value;
      TextView goldValue = ViewBindings.findChildViewById(rootView, id);
      if (goldValue == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemExchangeGoldRateBinding((ConstraintLayout) rootView, goldPurchase, goldRateStatus,
          goldSale, goldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
