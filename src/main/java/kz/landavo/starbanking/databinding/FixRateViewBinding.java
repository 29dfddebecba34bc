/*
 * Gives typed access to the fix-rate layout, whose root is a FixRateView. inflate creates the
 * tree, attaches it to a parent if asked, and passes it to bind. bind finds eight required
 * children by id and packs them with the root. All fields are final, so one binding describes one
 * inflated tree and another tree needs a new inflate or bind. A missing child stops bind with a
 * NullPointerException naming that id, and a root of another type fails the cast.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.ChooseOperationView;
import kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.FixRateView;
import kz.landavo.starbanking.ui.widgets.convert.AmountConvertView;

public final class FixRateViewBinding implements ViewBinding {
  /**
   * This is typed as FixRateView, so getRoot returns the custom view and callers need no cast.
   */
  @NonNull
  private final FixRateView rootView;

  @NonNull
  public final ChooseOperationView chooseOperationView;

  @NonNull
  public final AppCompatTextView currencyOperationHint;

  @NonNull
  public final AppCompatButton fixCurrencyButton;

  @NonNull
  public final RelativeLayout fixCurrencyContainer;

  /**
   * The lookup's generic result takes this type from the assignment, so a different view class
   * under fix_currency_exchange_view throws ClassCastException inside bind.
   */
  @NonNull
  public final AmountConvertView fixCurrencyExchangeView;

  @NonNull
  public final AppCompatTextView fixCurrencyIndicator;

  @NonNull
  public final AppCompatTextView fixRate;

  @NonNull
  public final LinearLayout progressIndicatorContainer;

  private FixRateViewBinding(@NonNull FixRateView rootView,
      @NonNull ChooseOperationView chooseOperationView,
      @NonNull AppCompatTextView currencyOperationHint, @NonNull AppCompatButton fixCurrencyButton,
      @NonNull RelativeLayout fixCurrencyContainer, @NonNull AmountConvertView fixCurrencyExchangeView,
      @NonNull AppCompatTextView fixCurrencyIndicator, @NonNull AppCompatTextView fixRate,
      @NonNull LinearLayout progressIndicatorContainer) {
    this.rootView = rootView;
    this.chooseOperationView = chooseOperationView;
    this.currencyOperationHint = currencyOperationHint;
    this.fixCurrencyButton = fixCurrencyButton;
    this.fixCurrencyContainer = fixCurrencyContainer;
    this.fixCurrencyExchangeView = fixCurrencyExchangeView;
    this.fixCurrencyIndicator = fixCurrencyIndicator;
    this.fixRate = fixRate;
    this.progressIndicatorContainer = progressIndicatorContainer;
  }

  @Override
  @NonNull
  public FixRateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixRateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no layout params derived from a parent, so the caller must supply
    // params when it adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixRateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching goes through addView so both cases share one
    // bind path, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fix_rate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixRateViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookups follow a fixed order and the first absent id ends the search. For example,
      // with both the button and the indicator missing, only fix_currency_button is reported.
      id = R.id.choose_operation_view;
      ChooseOperationView chooseOperationView = ViewBindings.findChildViewById(rootView, id);
      if (chooseOperationView == null) {
        break missingId;
      }

      id = R.id.currency_operation_hint;
      AppCompatTextView currencyOperationHint = ViewBindings.findChildViewById(rootView, id);
      if (currencyOperationHint == null) {
        break missingId;
      }

      id = R.id.fix_currency_button;
      AppCompatButton fixCurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (fixCurrencyButton == null) {
        break missingId;
      }

      id = R.id.fix_currency_container;
      RelativeLayout fixCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixCurrencyContainer == null) {
        break missingId;
      }

      id = R.id.fix_currency_exchange_view;
      AmountConvertView fixCurrencyExchangeView = ViewBindings.findChildViewById(rootView, id);
      if (fixCurrencyExchangeView == null) {
        break missingId;
      }

      id = R.id.fix_currency_indicator;
      AppCompatTextView fixCurrencyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fixCurrencyIndicator == null) {
        break missingId;
      }

      id = R.id.fix_rate;
      AppCompatTextView fixRate = ViewBindings.findChildViewById(rootView, id);
      if (fixRate == null) {
        break missingId;
      }

      id = R.id.progress_indicator_container;
      LinearLayout progressIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorContainer == null) {
        break missingId;
      }

      // The cast to FixRateView is the only check on the root's type. Any other root throws
      // ClassCastException here, after all eight children were found.
      return new FixRateViewBinding((FixRateView) rootView, chooseOperationView,
          currencyOperationHint, fixCurrencyButton, fixCurrencyContainer, fixCurrencyExchangeView,
          fixCurrencyIndicator, fixRate, progressIndicatorContainer);
    }
    // The numeric id becomes a resource name so the message names the view. For example, when
    // fix_rate is absent the message is "Missing required view with ID: " followed by fix_rate's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
