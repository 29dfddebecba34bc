/*
 * Binds the product_helper_item layout, a FrameLayout holding a ProgressView and a retry Button.
 * bind finds the progress view and then the retry button by id. If either is absent, it throws a
 * NullPointerException with that id's resource name; otherwise it casts the root to FrameLayout
 * and builds the binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class ProductHelperItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView accountHelperItemProgress;

  @NonNull
  public final Button accountHelperItemRetry;

  private ProductHelperItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressView accountHelperItemProgress, @NonNull Button accountHelperItemRetry) {
    this.rootView = rootView;
    this.accountHelperItemProgress = accountHelperItemProgress;
    this.accountHelperItemRetry = accountHelperItemRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHelperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHelperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params, while attaching
    // stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.product_helper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHelperItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup exits here with id naming that view; the progress view is checked
    // before the retry button.
    missingId: {
      id = R.id.account_helper_item_progress;
      ProgressView accountHelperItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (accountHelperItemProgress == null) {
        break missingId;
      }

      id = R.id.account_helper_item_retry;
      Button accountHelperItemRetry = ViewBindings.findChildViewById(rootView, id);
      if (accountHelperItemRetry == null) {
        break missingId;
      }

      return new ProductHelperItemBinding((FrameLayout) rootView, accountHelperItemProgress,
          accountHelperItemRetry);
    }
    // Looking up the resource name turns the integer id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
