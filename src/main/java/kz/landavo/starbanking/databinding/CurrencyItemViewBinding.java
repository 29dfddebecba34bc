/*
 * Binds one currency row laid out in a RelativeLayout: a flag icon, the currency name and symbol,
 * and buy and sell rates, each paired with a hint label. Callers inflate the row, optionally
 * attached to a parent, and bind resolves all eight child views by id before constructing the
 * binding. Only bind calls the private constructor, so a binding never exists with a missing
 * field. A missing id ends the lookup at once and raises a NullPointerException whose message
 * carries that id's resource name.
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

public final class CurrencyItemViewBinding implements ViewBinding {
  /**
   * The same RelativeLayout the child views were found under; getRoot returns it with its concrete
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView currencyBuyHint;

  @NonNull
  public final AppCompatTextView currencyBuyRate;

  @NonNull
  public final AppCompatImageView currencyCountryIcon;

  @NonNull
  public final AppCompatTextView currencyName;

  @NonNull
  public final AppCompatTextView currencyNameHint;

  @NonNull
  public final AppCompatTextView currencySellHint;

  @NonNull
  public final AppCompatTextView currencySellRate;

  @NonNull
  public final AppCompatTextView currencySymbol;

  private CurrencyItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView currencyBuyHint, @NonNull AppCompatTextView currencyBuyRate,
      @NonNull AppCompatImageView currencyCountryIcon, @NonNull AppCompatTextView currencyName,
      @NonNull AppCompatTextView currencyNameHint, @NonNull AppCompatTextView currencySellHint,
      @NonNull AppCompatTextView currencySellRate, @NonNull AppCompatTextView currencySymbol) {
    this.rootView = rootView;
    this.currencyBuyHint = currencyBuyHint;
    this.currencyBuyRate = currencyBuyRate;
    this.currencyCountryIcon = currencyCountryIcon;
    this.currencyName = currencyName;
    this.currencyNameHint = currencyNameHint;
    this.currencySellHint = currencySellHint;
    this.currencySellRate = currencySellRate;
    this.currencySymbol = currencySymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the next step
    // so that bind receives the row itself: inflating with attach set to true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.currency_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and the first null breaks out, so when several views are
    // missing only the earliest is reported. For example, if both currency_name and
    // currency_symbol are absent, id still equals R.id.currency_name at the break and the message
    // names that one.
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
      AppCompatImageView currencyCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyCountryIcon == null) {
        break missingId;
      }

      id = R.id.currency_name;
      AppCompatTextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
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

      // The RelativeLayout cast comes last, so a root of another type passes every lookup and then
      // throws ClassCastException.
      return new CurrencyItemViewBinding((RelativeLayout) rootView, currencyBuyHint,
          currencyBuyRate, currencyCountryIcon, currencyName, currencyNameHint, currencySellHint,
          currencySellRate, currencySymbol);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
