/*
 * Exposes the views of a transfer screen rooted in a CoordinatorLayout. These are an account
 * picker, an amount conversion view, an account container, a RegularView, progress and retry
 * views, a top container and the transfer button. inflate turns the layout into a view tree and
 * hands the root to bind. bind finds the nine children in order and constructs the holder only if
 * none is missing. The first absent child stops the search and raises an exception carrying its
 * resource name. getRoot returns the root typed as a CoordinatorLayout, so callers can use its API
 * without a cast.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.regular.view.RegularView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;
import kz.landavo.starbanking.ui.widgets.convert.AmountConvertView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class TransferFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout accountCrContainer;

  @NonNull
  public final AccountsPickerView accountDbPicker;

  @NonNull
  public final AmountConvertView amount;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RegularView regularContainer;

  @NonNull
  public final ProgressView resultOperationViewProgress;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final Button transfer;

  /**
   * Private; bind supplies the arguments only after each has been found, so every field is
   * non-null.
   */
  private TransferFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout accountCrContainer, @NonNull AccountsPickerView accountDbPicker,
      @NonNull AmountConvertView amount, @NonNull FrameLayout progressContainer,
      @NonNull RegularView regularContainer, @NonNull ProgressView resultOperationViewProgress,
      @NonNull RetryView retry, @NonNull FrameLayout topContainer, @NonNull Button transfer) {
    this.rootView = rootView;
    this.accountCrContainer = accountCrContainer;
    this.accountDbPicker = accountDbPicker;
    this.amount = amount;
    this.progressContainer = progressContainer;
    this.regularContainer = regularContainer;
    this.resultOperationViewProgress = resultOperationViewProgress;
    this.retry = retry;
    this.topContainer = topContainer;
    this.transfer = transfer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachToRoot false. Attachment happens
    // below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.transfer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches the root's children in order, and the first child subtree that
    // contains the ID wins, so duplicate IDs resolve to the earliest one. For example, if retry is
    // missing, the six lookups before it succeed, id holds R.id.retry, and the break skips the
    // return.
    missingId: {
      id = R.id.account_cr_container;
      FrameLayout accountCrContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountCrContainer == null) {
        break missingId;
      }

      id = R.id.account_db_picker;
      AccountsPickerView accountDbPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountDbPicker == null) {
        break missingId;
      }

      id = R.id.amount;
      AmountConvertView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.regular_container;
      RegularView regularContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularContainer == null) {
        break missingId;
      }

      id = R.id.result_operation_view_progress;
      ProgressView resultOperationViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultOperationViewProgress == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.transfer;
      Button transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; another root class throws
      // ClassCastException here.
      return new TransferFragmentBinding((CoordinatorLayout) rootView, accountCrContainer,
          accountDbPicker, amount, progressContainer, regularContainer, resultOperationViewProgress,
          retry, topContainer, transfer);
    }
    // id is the ID of the failed lookup, so the exception names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
