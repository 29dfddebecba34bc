/*
 * Binds the sixteen child views of the amount-exchange layout to typed final fields under a
 * LinearLayout root. The children are two edit fields, several text views, a plain divider view, a
 * container with a progress view and two text views, and an error text view. inflate builds the
 * layout and hands it to bind, which searches for each id in order. bind either constructs the
 * binding with every view found or throws, naming the first id it could not find. Because the
 * constructor is private and only bind calls it, no field can hold null.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class AmountExchangeViewBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, and bind casts the root to it, so the layout's top element
   * must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView amountCardView;

  @NonNull
  public final RelativeLayout amountContainer;

  @NonNull
  public final AppCompatEditText exchangeViewAmount;

  @NonNull
  public final AppCompatEditText exchangeViewExchangeAmount;

  @NonNull
  public final RelativeLayout exchangeViewExchangeContainer;

  @NonNull
  public final TextView exchangeViewExchangeCurrency;

  @NonNull
  public final TextView exchangeViewExchangeHint;

  @NonNull
  public final TextView exchangeViewViewCurrency;

  /**
   * Declared as a plain View, so the lookup for this id accepts a view of any class; every other
   * field requires its declared class or a subclass.
   */
  @NonNull
  public final View exchangeViewViewDivider;

  @NonNull
  public final AppCompatTextView exchangeViewViewHint;

  @NonNull
  public final LinearLayout includeAmountViewCommission;

  @NonNull
  public final ProgressView includeAmountViewCommissionProgress;

  @NonNull
  public final AppCompatTextView includeAmountViewCommissionTitle;

  @NonNull
  public final AppCompatTextView includeAmountViewCommissionValue;

  @NonNull
  public final ErrorTextView includeAmountViewError;

  @NonNull
  public final TextView textRates;

  /**
   * Called only from bind, with arguments in the same order as the lookups there. Adding a view
   * means changing the field, this signature and bind together.
   */
  private AmountExchangeViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView amountCardView, @NonNull RelativeLayout amountContainer,
      @NonNull AppCompatEditText exchangeViewAmount,
      @NonNull AppCompatEditText exchangeViewExchangeAmount,
      @NonNull RelativeLayout exchangeViewExchangeContainer,
      @NonNull TextView exchangeViewExchangeCurrency, @NonNull TextView exchangeViewExchangeHint,
      @NonNull TextView exchangeViewViewCurrency, @NonNull View exchangeViewViewDivider,
      @NonNull AppCompatTextView exchangeViewViewHint,
      @NonNull LinearLayout includeAmountViewCommission,
      @NonNull ProgressView includeAmountViewCommissionProgress,
      @NonNull AppCompatTextView includeAmountViewCommissionTitle,
      @NonNull AppCompatTextView includeAmountViewCommissionValue,
      @NonNull ErrorTextView includeAmountViewError, @NonNull TextView textRates) {
    this.rootView = rootView;
    this.amountCardView = amountCardView;
    this.amountContainer = amountContainer;
    this.exchangeViewAmount = exchangeViewAmount;
    this.exchangeViewExchangeAmount = exchangeViewExchangeAmount;
    this.exchangeViewExchangeContainer = exchangeViewExchangeContainer;
    this.exchangeViewExchangeCurrency = exchangeViewExchangeCurrency;
    this.exchangeViewExchangeHint = exchangeViewExchangeHint;
    this.exchangeViewViewCurrency = exchangeViewViewCurrency;
    this.exchangeViewViewDivider = exchangeViewViewDivider;
    this.exchangeViewViewHint = exchangeViewViewHint;
    this.includeAmountViewCommission = includeAmountViewCommission;
    this.includeAmountViewCommissionProgress = includeAmountViewCommissionProgress;
    this.includeAmountViewCommissionTitle = includeAmountViewCommissionTitle;
    this.includeAmountViewCommissionValue = includeAmountViewCommissionValue;
    this.includeAmountViewError = includeAmountViewError;
    this.textRates = textRates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountExchangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountExchangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which is what bind
    // needs. parent only supplies layout params, and only when it is non-null.
    View root = inflater.inflate(R.layout.amount_exchange_view, parent, false);
    // addView on a null parent throws, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountExchangeViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    // The sixteen lookups run in declaration order. If, say, both amount_container and text_rates
    // are absent, the exception names amount_container, because it is checked second and the break
    // skips the rest.
    missingId: {
      id = R.id.amount_card_view;
      CardView amountCardView = ViewBindings.findChildViewById(rootView, id);
      if (amountCardView == null) {
        break missingId;
      }

      id = R.id.amount_container;
      RelativeLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.exchange_view_amount;
      AppCompatEditText exchangeViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (exchangeViewAmount == null) {
        break missingId;
      }

      id = R.id.exchange_view_exchange_amount;
      AppCompatEditText exchangeViewExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (exchangeViewExchangeAmount == null) {
        break missingId;
      }

      id = R.id.exchange_view_exchange_container;
      RelativeLayout exchangeViewExchangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeViewExchangeContainer == null) {
        break missingId;
      }

      id = R.id.exchange_view_exchange_currency;
      TextView exchangeViewExchangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (exchangeViewExchangeCurrency == null) {
        break missingId;
      }

      id = R.id.exchange_view_exchange_hint;
      TextView exchangeViewExchangeHint = ViewBindings.findChildViewById(rootView, id);
      if (exchangeViewExchangeHint == null) {
        break missingId;
      }

      id = R.id.exchange_view_view_currency;
      TextView exchangeViewViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (exchangeViewViewCurrency == null) {
        break missingId;
      }

      id = R.id.exchange_view_view_divider;
      View exchangeViewViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (exchangeViewViewDivider == null) {
        break missingId;
      }

      id = R.id.exchange_view_view_hint;
      AppCompatTextView exchangeViewViewHint = ViewBindings.findChildViewById(rootView, id);
      if (exchangeViewViewHint == null) {
        break missingId;
      }

      id = R.id.include_amount_view_commission;
      LinearLayout includeAmountViewCommission = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewCommission == null) {
        break missingId;
      }

      id = R.id.include_amount_view_commission_progress;
      // findChildViewById returns a generic type, so assigning the result to ProgressView casts
      // it. A different class under this id raises ClassCastException here instead of the
      // missing-view message.
      ProgressView includeAmountViewCommissionProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewCommissionProgress == null) {
        break missingId;
      }

      id = R.id.include_amount_view_commission_title;
      AppCompatTextView includeAmountViewCommissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewCommissionTitle == null) {
        break missingId;
      }

      id = R.id.include_amount_view_commission_value;
      AppCompatTextView includeAmountViewCommissionValue = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewCommissionValue == null) {
        break missingId;
      }

      id = R.id.include_amount_view_error;
      ErrorTextView includeAmountViewError = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewError == null) {
        break missingId;
      }

      // Final lookup; once it passes, all sixteen references are known to be non-null.
      id = R.id.text_rates;
      TextView textRates = ViewBindings.findChildViewById(rootView, id);
      if (textRates == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root class shows up as
      // ClassCastException, not as a missing-view error.
      return new AmountExchangeViewBinding((LinearLayout) rootView, amountCardView, amountContainer,
          exchangeViewAmount, exchangeViewExchangeAmount, exchangeViewExchangeContainer,
          exchangeViewExchangeCurrency, exchangeViewExchangeHint, exchangeViewViewCurrency,
          exchangeViewViewDivider, exchangeViewViewHint, includeAmountViewCommission,
          includeAmountViewCommissionProgress, includeAmountViewCommissionTitle,
          includeAmountViewCommissionValue, includeAmountViewError, textRates);
    }
    // Reached only through a break, with id still set to the failing lookup's resource id;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout without this view stops binding at once and no
    // partially built binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
