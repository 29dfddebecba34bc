/*
 * Wraps the include_card_card_item_view layout: a RelativeLayout holding a background IconView,
 * currency, name and PAN texts, and a details icon. The inflate overloads build the view tree and
 * pass its root to bind. bind resolves five children by ID in a fixed order and reuses the root as
 * cardContainer. It then either returns the binding with every field set or throws a
 * NullPointerException naming the first missing ID.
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
import kz.landavo.starbanking.ui.widgets.IconView;

public final class IncludeCardCardItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView cardBackground;

  /**
   * Refers to the same RelativeLayout as rootView, so changes made through either field apply to
   * the whole item.
   */
  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final AppCompatTextView cardCurrency;

  @NonNull
  public final AppCompatImageView cardDetailsIcon;

  @NonNull
  public final AppCompatTextView cardName;

  @NonNull
  public final AppCompatTextView cardPan;

  private IncludeCardCardItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconView cardBackground, @NonNull RelativeLayout cardContainer,
      @NonNull AppCompatTextView cardCurrency, @NonNull AppCompatImageView cardDetailsIcon,
      @NonNull AppCompatTextView cardName, @NonNull AppCompatTextView cardPan) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.cardContainer = cardContainer;
    this.cardCurrency = cardCurrency;
    this.cardDetailsIcon = cardDetailsIcon;
    this.cardName = cardName;
    this.cardPan = cardPan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call itself never attaches the layout. It returns the item's own root, which
    // bind requires, and attaching is left to the addView below when it is requested.
    View root = inflater.inflate(R.layout.include_card_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardCardItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The lookup order decides which ID is reported. If card_currency and card_pan are both
    // absent, the break after card_currency fires first, so that name is the one thrown.
    missingId: {
      id = R.id.card_background;
      IconView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      RelativeLayout cardContainer = (RelativeLayout) rootView;

      id = R.id.card_currency;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this ID throws ClassCastException here instead of returning null.
      AppCompatTextView cardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrency == null) {
        break missingId;
      }

      id = R.id.card_details_icon;
      AppCompatImageView cardDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsIcon == null) {
        break missingId;
      }

      id = R.id.card_name;
      AppCompatTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_pan;
      AppCompatTextView cardPan = ViewBindings.findChildViewById(rootView, id);
      if (cardPan == null) {
        break missingId;
      }

      return new IncludeCardCardItemViewBinding((RelativeLayout) rootView, cardBackground,
          cardContainer, cardCurrency, cardDetailsIcon, cardName, cardPan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
