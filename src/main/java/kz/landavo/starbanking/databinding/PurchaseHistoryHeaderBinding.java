/*
 * Binds purchase_history_header, a layout that is a single AppCompatTextView with no children to
 * look up. bind only null-checks and casts the given view, so the root and
 * purchaseHistoryHeaderTextview return the same object.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class PurchaseHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView purchaseHistoryHeaderTextview;

  private PurchaseHistoryHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView purchaseHistoryHeaderTextview) {
    this.rootView = rootView;
    this.purchaseHistoryHeaderTextview = purchaseHistoryHeaderTextview;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryHeaderBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and no id search runs, so a null view would
    // otherwise produce a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView purchaseHistoryHeaderTextview = (AppCompatTextView) rootView;
    return new PurchaseHistoryHeaderBinding((AppCompatTextView) rootView,
        purchaseHistoryHeaderTextview);
  }
}
