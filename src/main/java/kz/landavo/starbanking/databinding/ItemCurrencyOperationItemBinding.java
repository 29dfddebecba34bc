/*
 * Binds the item_currency_operation_item layout, a RelativeLayout row holding eight children: six
 * AppCompatTextViews, a RoundedImageView and a CardView. Inflation goes through bind, which
 * resolves every child by id in a fixed order and throws on the first one it cannot find. A
 * returned binding therefore has all eight fields set. The binding only stores references; it sets
 * no text or images.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView;

public final class ItemCurrencyOperationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView currencyBuyHint;

  @NonNull
  public final AppCompatTextView currencyBuyRate;

  @NonNull
  public final RoundedImageView currencyCountryIcon;

  @NonNull
  public final AppCompatTextView currencyNameHint;

  @NonNull
  public final AppCompatTextView currencySellHint;

  @NonNull
  public final AppCompatTextView currencySellRate;

  @NonNull
  public final AppCompatTextView currencySymbol;

  @NonNull
  public final CardView currencySymbolConteiner;

  private ItemCurrencyOperationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView currencyBuyHint, @NonNull AppCompatTextView currencyBuyRate,
      @NonNull RoundedImageView currencyCountryIcon, @NonNull AppCompatTextView currencyNameHint,
      @NonNull AppCompatTextView currencySellHint, @NonNull AppCompatTextView currencySellRate,
      @NonNull AppCompatTextView currencySymbol, @NonNull CardView currencySymbolConteiner) {
    this.rootView = rootView;
    this.currencyBuyHint = currencyBuyHint;
    this.currencyBuyRate = currencyBuyRate;
    this.currencyCountryIcon = currencyCountryIcon;
    this.currencyNameHint = currencyNameHint;
    this.currencySellHint = currencySellHint;
    this.currencySellRate = currencySellRate;
    this.currencySymbol = currencySymbol;
    this.currencySymbolConteiner = currencySymbolConteiner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the row stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the row pick up layout params from
    // that parent while the row itself is returned. Attaching is left to the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_currency_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyOperationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used in the error message below.
    int id;
    // The eight lookups run in field order. If currency_name_hint is the first missing view, the
    // id variable still holds its id at the break, and the four later lookups, from
    // currency_sell_hint to currency_symbol_conteiner, never run.
    missingId: {
      id = R.id.currency_buy_hint;
      AppCompatTextView currencyBuyHint = ViewBindings.findChildViewById(rootView, id);
      if (currencyBuyHint == null) {
        break missingId;
      }

      id = R.id.currency_buy_rate;
      AppCompatTextView currencyBuyRate = ViewBindings.findChildViewById(rootView, id);
      if (currencyBuyRate == null) {
        break missingId;
      }

      id = R.id.currency_country_icon;
      // RoundedImageView is the custom type here and is narrowed by a cast on assignment. A view
      // of a different class under this id throws ClassCastException rather than taking the
      // missing-view path.
      RoundedImageView currencyCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyCountryIcon == null) {
        break missingId;
      }

      id = R.id.currency_name_hint;
      AppCompatTextView currencyNameHint = ViewBindings.findChildViewById(rootView, id);
      if (currencyNameHint == null) {
        break missingId;
      }

      id = R.id.currency_sell_hint;
      AppCompatTextView currencySellHint = ViewBindings.findChildViewById(rootView, id);
      if (currencySellHint == null) {
        break missingId;
      }

      id = R.id.currency_sell_rate;
      AppCompatTextView currencySellRate = ViewBindings.findChildViewById(rootView, id);
      if (currencySellRate == null) {
        break missingId;
      }

      id = R.id.currency_symbol;
      AppCompatTextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currency_symbol_conteiner;
      // The CardView lookup is the last one, so reaching the constructor below means all eight
      // children were found.
      CardView currencySymbolConteiner = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolConteiner == null) {
        break missingId;
      }

      // Constructed only once every lookup has succeeded. The root cast to RelativeLayout comes
      // last and throws ClassCastException for any other root type.
      return new ItemCurrencyOperationItemBinding((RelativeLayout) rootView, currencyBuyHint,
          currencyBuyRate, currencyCountryIcon, currencyNameHint, currencySellHint, currencySellRate,
          currencySymbol, currencySymbolConteiner);
    }
    // getResourceName yields package:type/name. A missing sell rate gives "Missing required view
    // with ID: kz.landavo.starbanking:id/currency_sell_rate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
