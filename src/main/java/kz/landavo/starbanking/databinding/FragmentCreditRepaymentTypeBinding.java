/*
 * Binds a two-option layout whose LinearLayoutCompat root holds the full and partial repayment
 * views, both of the project's BccTextView type. inflate produces the tree and calls bind, which
 * finds both views by ID in that order. If either is missing, bind throws an exception that names
 * the first one absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.uikit.view.BccTextView;

public final class FragmentCreditRepaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * BccTextView comes from the project's uikit.view package, so the text API used on these fields
   * is the one declared there.
   */
  @NonNull
  public final BccTextView fullRepaymentType;

  @NonNull
  public final BccTextView partlyRepaymentType;

  private FragmentCreditRepaymentTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BccTextView fullRepaymentType, @NonNull BccTextView partlyRepaymentType) {
    this.rootView = rootView;
    this.fullRepaymentType = fullRepaymentType;
    this.partlyRepaymentType = partlyRepaymentType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditRepaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditRepaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_credit_repayment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditRepaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    // If full_repayment_type is missing, the break leaves id on that ID and the partial lookup is
    // skipped, so the message names only the first absent view.
    missingId: {
      id = R.id.full_repayment_type;
      BccTextView fullRepaymentType = ViewBindings.findChildViewById(rootView, id);
      if (fullRepaymentType == null) {
        break missingId;
      }

      id = R.id.partly_repayment_type;
      BccTextView partlyRepaymentType = ViewBindings.findChildViewById(rootView, id);
      if (partlyRepaymentType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayoutCompat.
      return new FragmentCreditRepaymentTypeBinding((LinearLayoutCompat) rootView,
          fullRepaymentType, partlyRepaymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
