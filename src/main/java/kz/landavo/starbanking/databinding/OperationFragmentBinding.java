/*
 * Connects the operation_fragment layout to eleven typed fields under a CoordinatorLayout root.
 * inflate builds the tree and passes it to bind. bind resolves the views in a fixed order: the two
 * account pickers, the amount view, the container, three text views, the button, the scroll view
 * and two progress views. It builds the binding only when all eleven are found, so every public
 * field is non-null once an instance exists. If any view is missing, construction stops with an
 * exception that names the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.convert.AmountConvertView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class OperationFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AccountsPickerView operationAccountCrPicker;

  @NonNull
  public final AccountsPickerView operationAccountDbPicker;

  @NonNull
  public final AmountConvertView operationAmount;

  @NonNull
  public final LinearLayout operationContainer;

  @NonNull
  public final AppCompatTextView operationExpireTime;

  @NonNull
  public final AppCompatTextView operationFixRate;

  @NonNull
  public final AppCompatTextView operationRepeat;

  @NonNull
  public final AppCompatButton operationRequestRateButton;

  @NonNull
  public final ScrollView operationScrollView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ProgressView resultOperationViewProgress;

  private OperationFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountsPickerView operationAccountCrPicker,
      @NonNull AccountsPickerView operationAccountDbPicker,
      @NonNull AmountConvertView operationAmount, @NonNull LinearLayout operationContainer,
      @NonNull AppCompatTextView operationExpireTime, @NonNull AppCompatTextView operationFixRate,
      @NonNull AppCompatTextView operationRepeat,
      @NonNull AppCompatButton operationRequestRateButton, @NonNull ScrollView operationScrollView,
      @NonNull FrameLayout progressContainer, @NonNull ProgressView resultOperationViewProgress) {
    this.rootView = rootView;
    this.operationAccountCrPicker = operationAccountCrPicker;
    this.operationAccountDbPicker = operationAccountDbPicker;
    this.operationAmount = operationAmount;
    this.operationContainer = operationContainer;
    this.operationExpireTime = operationExpireTime;
    this.operationFixRate = operationFixRate;
    this.operationRepeat = operationRepeat;
    this.operationRequestRateButton = operationRequestRateButton;
    this.operationScrollView = operationScrollView;
    this.progressContainer = progressContainer;
    this.resultOperationViewProgress = resultOperationViewProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is laid out without container params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate always returns the layout
    // root and never the parent; the addView call then attaches it. A null parent with
    // attachToParent true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.operation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups go in a fixed order, and each one overwrites id before it searches. For example,
    // if operation_fix_rate is absent and the five views before it exist, the break leaves id
    // equal to R.id.operation_fix_rate, so the message names that view even if later ones are also
    // absent.
    missingId: {
      id = R.id.operation_account_cr_picker;
      // findChildViewById is generic, so assigning its result to a typed local casts it; a view
      // with this id but another class throws ClassCastException here rather than returning null.
      AccountsPickerView operationAccountCrPicker = ViewBindings.findChildViewById(rootView, id);
      if (operationAccountCrPicker == null) {
        break missingId;
      }

      id = R.id.operation_account_db_picker;
      AccountsPickerView operationAccountDbPicker = ViewBindings.findChildViewById(rootView, id);
      if (operationAccountDbPicker == null) {
        break missingId;
      }

      id = R.id.operation_amount;
      AmountConvertView operationAmount = ViewBindings.findChildViewById(rootView, id);
      if (operationAmount == null) {
        break missingId;
      }

      id = R.id.operation_container;
      LinearLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = R.id.operation_expire_time;
      AppCompatTextView operationExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (operationExpireTime == null) {
        break missingId;
      }

      id = R.id.operation_fix_rate;
      AppCompatTextView operationFixRate = ViewBindings.findChildViewById(rootView, id);
      if (operationFixRate == null) {
        break missingId;
      }

      id = R.id.operation_repeat;
      AppCompatTextView operationRepeat = ViewBindings.findChildViewById(rootView, id);
      if (operationRepeat == null) {
        break missingId;
      }

      id = R.id.operation_request_rate_button;
      AppCompatButton operationRequestRateButton = ViewBindings.findChildViewById(rootView, id);
      if (operationRequestRateButton == null) {
        break missingId;
      }

      id = R.id.operation_scroll_view;
      ScrollView operationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (operationScrollView == null) {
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

      // Reached only when every lookup above succeeded; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new OperationFragmentBinding((CoordinatorLayout) rootView, operationAccountCrPicker,
          operationAccountDbPicker, operationAmount, operationContainer, operationExpireTime,
          operationFixRate, operationRepeat, operationRequestRateButton, operationScrollView,
          progressContainer, resultOperationViewProgress);
    }
    // Runs only after a break; getResourceName gives a package-qualified name such as a type/entry
    // pair, which is more readable than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
