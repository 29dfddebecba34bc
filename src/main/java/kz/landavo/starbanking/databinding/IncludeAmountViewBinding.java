/*
 * Holds typed references to an amount entry layout rooted at a LinearLayout. It holds an editable
 * amount, currency, hint and error texts, a cashback label, and a commission row with title, value
 * and progress indicator. Its inflate overloads create the layout without attaching, add it to a
 * parent only on request, and then call bind. bind resolves nine children by id and throws with
 * the resource name of the first one it cannot find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class IncludeAmountViewBinding implements ViewBinding {
  /**
   * The inflated root; bind casts its argument to LinearLayout after the nine lookups, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText includeAmountViewAmount;

  @NonNull
  public final AppCompatTextView includeAmountViewCashback;

  @NonNull
  public final LinearLayout includeAmountViewCommission;

  @NonNull
  public final ProgressView includeAmountViewCommissionProgress;

  @NonNull
  public final AppCompatTextView includeAmountViewCommissionTitle;

  @NonNull
  public final AppCompatTextView includeAmountViewCommissionValue;

  @NonNull
  public final TextView includeAmountViewCurrency;

  @NonNull
  public final ErrorTextView includeAmountViewError;

  @NonNull
  public final TextView includeAmountViewHint;

  /**
   * Private so that only bind builds instances, once every view has been found; the constructor
   * stores its arguments without checking them.
   */
  private IncludeAmountViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText includeAmountViewAmount,
      @NonNull AppCompatTextView includeAmountViewCashback,
      @NonNull LinearLayout includeAmountViewCommission,
      @NonNull ProgressView includeAmountViewCommissionProgress,
      @NonNull AppCompatTextView includeAmountViewCommissionTitle,
      @NonNull AppCompatTextView includeAmountViewCommissionValue,
      @NonNull TextView includeAmountViewCurrency, @NonNull ErrorTextView includeAmountViewError,
      @NonNull TextView includeAmountViewHint) {
    this.rootView = rootView;
    this.includeAmountViewAmount = includeAmountViewAmount;
    this.includeAmountViewCashback = includeAmountViewCashback;
    this.includeAmountViewCommission = includeAmountViewCommission;
    this.includeAmountViewCommissionProgress = includeAmountViewCommissionProgress;
    this.includeAmountViewCommissionTitle = includeAmountViewCommissionTitle;
    this.includeAmountViewCommissionValue = includeAmountViewCommissionValue;
    this.includeAmountViewCurrency = includeAmountViewCurrency;
    this.includeAmountViewError = includeAmountViewError;
    this.includeAmountViewHint = includeAmountViewHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAmountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached, unattached view; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the root its layout parameters without
    // adding it, so the addView below is the only attach step.
    View root = inflater.inflate(R.layout.include_amount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAmountViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here; for example, a layout without include_amount_view_cashback
    // fails on the second lookup and reports that name.
    missingId: {
      id = R.id.include_amount_view_amount;
      AppCompatEditText includeAmountViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewAmount == null) {
        break missingId;
      }

      id = R.id.include_amount_view_cashback;
      AppCompatTextView includeAmountViewCashback = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewCashback == null) {
        break missingId;
      }

      id = R.id.include_amount_view_commission;
      LinearLayout includeAmountViewCommission = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewCommission == null) {
        break missingId;
      }

      id = R.id.include_amount_view_commission_progress;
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

      id = R.id.include_amount_view_currency;
      TextView includeAmountViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewCurrency == null) {
        break missingId;
      }

      id = R.id.include_amount_view_error;
      ErrorTextView includeAmountViewError = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewError == null) {
        break missingId;
      }

      id = R.id.include_amount_view_hint;
      TextView includeAmountViewHint = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewHint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields satisfy their non-null
      // annotations.
      return new IncludeAmountViewBinding((LinearLayout) rootView, includeAmountViewAmount,
          includeAmountViewCashback, includeAmountViewCommission, includeAmountViewCommissionProgress,
          includeAmountViewCommissionTitle, includeAmountViewCommissionValue, includeAmountViewCurrency,
          includeAmountViewError, includeAmountViewHint);
    }
    // Converts the failed numeric id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
