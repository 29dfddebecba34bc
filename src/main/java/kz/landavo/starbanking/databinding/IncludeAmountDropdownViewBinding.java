/*
 * Gathers typed references to an amount layout with a dropdown indicator, rooted at a
 * LinearLayout. It holds an editable amount field, currency and hint texts, an error text, a
 * commission row with title, value and progress indicator, and two inner LinearLayout containers.
 * inflate creates the layout detached, attaches it only when asked, and passes the new root to
 * bind. bind resolves eleven children by id in a fixed order and throws on the first one it cannot
 * find, so any instance it returns has every field set.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class IncludeAmountDropdownViewBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts its argument to LinearLayout only after all eleven
   * lookups pass, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText includeAmountViewAmount;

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
  public final LinearLayout includeAmountViewDescriptionContainer;

  @NonNull
  public final ImageView includeAmountViewDropdown;

  @NonNull
  public final ErrorTextView includeAmountViewError;

  @NonNull
  public final TextView includeAmountViewHint;

  /**
   * Found by id beneath the root like the other children, unlike rootView, which is taken directly
   * from bind's argument.
   */
  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Private so that only bind creates instances, after every lookup has returned a non-null view.
   */
  private IncludeAmountDropdownViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText includeAmountViewAmount,
      @NonNull LinearLayout includeAmountViewCommission,
      @NonNull ProgressView includeAmountViewCommissionProgress,
      @NonNull AppCompatTextView includeAmountViewCommissionTitle,
      @NonNull AppCompatTextView includeAmountViewCommissionValue,
      @NonNull TextView includeAmountViewCurrency,
      @NonNull LinearLayout includeAmountViewDescriptionContainer,
      @NonNull ImageView includeAmountViewDropdown, @NonNull ErrorTextView includeAmountViewError,
      @NonNull TextView includeAmountViewHint, @NonNull LinearLayout linearContainer) {
    this.rootView = rootView;
    this.includeAmountViewAmount = includeAmountViewAmount;
    this.includeAmountViewCommission = includeAmountViewCommission;
    this.includeAmountViewCommissionProgress = includeAmountViewCommissionProgress;
    this.includeAmountViewCommissionTitle = includeAmountViewCommissionTitle;
    this.includeAmountViewCommissionValue = includeAmountViewCommissionValue;
    this.includeAmountViewCurrency = includeAmountViewCurrency;
    this.includeAmountViewDescriptionContainer = includeAmountViewDescriptionContainer;
    this.includeAmountViewDropdown = includeAmountViewDropdown;
    this.includeAmountViewError = includeAmountViewError;
    this.includeAmountViewHint = includeAmountViewHint;
    this.linearContainer = linearContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAmountDropdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAmountDropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only supplies layout parameters; attaching
    // is left to the explicit addView call.
    View root = inflater.inflate(R.layout.include_amount_dropdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAmountDropdownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_amount_view_amount;
      AppCompatEditText includeAmountViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewAmount == null) {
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

      id = R.id.include_amount_view_description_container;
      LinearLayout includeAmountViewDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.include_amount_view_dropdown;
      ImageView includeAmountViewDropdown = ViewBindings.findChildViewById(rootView, id);
      if (includeAmountViewDropdown == null) {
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

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the cast on rootView is the last check that can
      // fail.
      return new IncludeAmountDropdownViewBinding((LinearLayout) rootView, includeAmountViewAmount,
          includeAmountViewCommission, includeAmountViewCommissionProgress,
          includeAmountViewCommissionTitle, includeAmountViewCommissionValue,
          includeAmountViewCurrency, includeAmountViewDescriptionContainer,
          includeAmountViewDropdown, includeAmountViewError, includeAmountViewHint,
          linearContainer);
    }
    // Builds the message from the resource name of the failed id; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
