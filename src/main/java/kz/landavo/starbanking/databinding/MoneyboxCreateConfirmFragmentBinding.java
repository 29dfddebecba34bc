/*
 * Binds a layout with a CoordinatorLayout root and eleven required children: an
 * AccountsPickerView, five TextViews, an AppCompatEditText, a TextInputLayout, a button, a
 * FrameLayout and a ProgressView. The inflate overloads delegate to bind. bind resolves every id
 * in declaration order and passes all of them to the private constructor, so a returned binding
 * has no null field. A missing id ends in a NullPointerException that names it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class MoneyboxCreateConfirmFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AccountsPickerView accountPicker;

  @NonNull
  public final TextView moneyboxAmount;

  /**
   * Bound apart from moneyboxAmountTextInputLayout: each is found by its own id under the root, so
   * the layout must define both ids.
   */
  @NonNull
  public final AppCompatEditText moneyboxAmountBegin;

  @NonNull
  public final TextInputLayout moneyboxAmountTextInputLayout;

  @NonNull
  public final AppCompatButton moneyboxConfirmNext;

  @NonNull
  public final TextView moneyboxName;

  @NonNull
  public final TextView moneyboxOptions;

  @NonNull
  public final TextView moneyboxPercent;

  @NonNull
  public final TextView moneyboxTerm;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ProgressView resultOperationViewProgress;

  private MoneyboxCreateConfirmFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountsPickerView accountPicker, @NonNull TextView moneyboxAmount,
      @NonNull AppCompatEditText moneyboxAmountBegin,
      @NonNull TextInputLayout moneyboxAmountTextInputLayout,
      @NonNull AppCompatButton moneyboxConfirmNext, @NonNull TextView moneyboxName,
      @NonNull TextView moneyboxOptions, @NonNull TextView moneyboxPercent,
      @NonNull TextView moneyboxTerm, @NonNull FrameLayout progressContainer,
      @NonNull ProgressView resultOperationViewProgress) {
    this.rootView = rootView;
    this.accountPicker = accountPicker;
    this.moneyboxAmount = moneyboxAmount;
    this.moneyboxAmountBegin = moneyboxAmountBegin;
    this.moneyboxAmountTextInputLayout = moneyboxAmountTextInputLayout;
    this.moneyboxConfirmNext = moneyboxConfirmNext;
    this.moneyboxName = moneyboxName;
    this.moneyboxOptions = moneyboxOptions;
    this.moneyboxPercent = moneyboxPercent;
    this.moneyboxTerm = moneyboxTerm;
    this.progressContainer = progressContainer;
    this.resultOperationViewProgress = resultOperationViewProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxCreateConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxCreateConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the root is attached below instead, because an
    // attaching inflate would return the parent rather than the root that bind needs.
    View root = inflater.inflate(R.layout.moneybox_create_confirm_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxCreateConfirmFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and a null breaks to the throw, so the message names the first
    // missing view. Example: if moneybox_percent is absent, seven lookups succeed (account_picker
    // through moneybox_options), the eighth breaks, and id is R.id.moneybox_percent.
    missingId: {
      id = R.id.account_picker;
      AccountsPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = R.id.moneybox_amount;
      TextView moneyboxAmount = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAmount == null) {
        break missingId;
      }

      id = R.id.moneybox_amount_begin;
      AppCompatEditText moneyboxAmountBegin = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAmountBegin == null) {
        break missingId;
      }

      id = R.id.moneybox_amount_text_input_layout;
      // The local's declared type forces a cast, so a view of another class carrying this id
      // throws ClassCastException here instead of reaching the null check.
      TextInputLayout moneyboxAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.moneybox_confirm_next;
      AppCompatButton moneyboxConfirmNext = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxConfirmNext == null) {
        break missingId;
      }

      id = R.id.moneybox_name;
      TextView moneyboxName = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxName == null) {
        break missingId;
      }

      id = R.id.moneybox_options;
      TextView moneyboxOptions = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxOptions == null) {
        break missingId;
      }

      id = R.id.moneybox_percent;
      TextView moneyboxPercent = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxPercent == null) {
        break missingId;
      }

      id = R.id.moneybox_term;
      TextView moneyboxTerm = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxTerm == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.result_operation_view_progress;
      ProgressView resultOperationViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultOperationViewProgress == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the CoordinatorLayout cast of the root is the
      // last point where binding can fail.
      return new MoneyboxCreateConfirmFragmentBinding((CoordinatorLayout) rootView, accountPicker,
          moneyboxAmount, moneyboxAmountBegin, moneyboxAmountTextInputLayout, moneyboxConfirmNext,
          moneyboxName, moneyboxOptions, moneyboxPercent, moneyboxTerm, progressContainer,
          resultOperationViewProgress);
    }
    // getResourceName turns the id from the last break into its package:type/entry form, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
