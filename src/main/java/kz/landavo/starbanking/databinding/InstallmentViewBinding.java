/*
 * Gives typed access to the installment_view layout: a RelativeLayout holding repay amount and
 * repay count text views and a LinearLayout named for repay progress. inflate produces the tree
 * and passes its root to bind, which resolves the three ids in order and throws naming the first
 * absent one.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class InstallmentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView installmentRepayAmount;

  @NonNull
  public final AppCompatTextView installmentRepayCount;

  /**
   * The progress field is a LinearLayout, not a ProgressBar, and this class puts nothing into it.
   */
  @NonNull
  public final LinearLayout installmentRepayProgress;

  private InstallmentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView installmentRepayAmount,
      @NonNull AppCompatTextView installmentRepayCount,
      @NonNull LinearLayout installmentRepayProgress) {
    this.rootView = rootView;
    this.installmentRepayAmount = installmentRepayAmount;
    this.installmentRepayCount = installmentRepayCount;
    this.installmentRepayProgress = installmentRepayProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams; an attachToParent of true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.installment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.installment_repay_amount;
      AppCompatTextView installmentRepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (installmentRepayAmount == null) {
        break missingId;
      }

      // Count is checked after amount, so when only count is absent the message names
      // installment_repay_count, and when both are absent it names installment_repay_amount.
      id = R.id.installment_repay_count;
      AppCompatTextView installmentRepayCount = ViewBindings.findChildViewById(rootView, id);
      if (installmentRepayCount == null) {
        break missingId;
      }

      id = R.id.installment_repay_progress;
      LinearLayout installmentRepayProgress = ViewBindings.findChildViewById(rootView, id);
      if (installmentRepayProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all the
      // lookups have passed.
      return new InstallmentViewBinding((RelativeLayout) rootView, installmentRepayAmount,
          installmentRepayCount, installmentRepayProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
