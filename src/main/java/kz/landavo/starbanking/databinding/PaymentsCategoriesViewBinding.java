/*
 * Binds the payments_categories_view layout, whose root is itself a PaymentsCategoriesView, to
 * fields for that root and for its list, progress and retry children. inflate creates the layout
 * and defers to bind. bind casts the root and then resolves the three children by ID in order. If
 * any child is absent, it throws a NullPointerException naming the first missing ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentsCategoriesView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class PaymentsCategoriesViewBinding implements ViewBinding {
  @NonNull
  private final PaymentsCategoriesView rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final PaymentsCategoriesView paymentsCategoriesView;

  @NonNull
  public final RecyclerView paymentsCategoriesViewList;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  private PaymentsCategoriesViewBinding(@NonNull PaymentsCategoriesView rootView,
      @NonNull PaymentsCategoriesView paymentsCategoriesView,
      @NonNull RecyclerView paymentsCategoriesViewList, @NonNull ProgressView progress,
      @NonNull RetryView retry) {
    this.rootView = rootView;
    this.paymentsCategoriesView = paymentsCategoriesView;
    this.paymentsCategoriesViewList = paymentsCategoriesViewList;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public PaymentsCategoriesView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that bind receives the PaymentsCategoriesView root.
    // Receiving the parent instead would fail the cast in bind.
    View root = inflater.inflate(R.layout.payments_categories_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsCategoriesViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException at
      // once and no missing-ID message is produced. id is not yet assigned here, but it is never
      // read on this path.
      PaymentsCategoriesView paymentsCategoriesView = (PaymentsCategoriesView) rootView;

      id = R.id.payments_categories_view_list;
      RecyclerView paymentsCategoriesViewList = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCategoriesViewList == null) {
        break missingId;
      }

      // IDs such as progress and retry are resolved only beneath this root, so the same ID name in
      // other layouts does not interfere.
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new PaymentsCategoriesViewBinding((PaymentsCategoriesView) rootView,
          paymentsCategoriesView, paymentsCategoriesViewList, progress, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
