/*
 * Gives typed access to the pre_exchange_fragment layout: a RelativeLayout root, the
 * pre_exchange_divider text view and the pre_exchange_rows FrameLayout. Both inflate overloads end
 * in bind, which looks the two views up in order and builds the binding only once each has been
 * found.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class PreExchangeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView preExchangeDivider;

  /**
   * A FrameLayout container; the binding only holds the reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout preExchangeRows;

  private PreExchangeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView preExchangeDivider, @NonNull FrameLayout preExchangeRows) {
    this.rootView = rootView;
    this.preExchangeDivider = preExchangeDivider;
    this.preExchangeRows = preExchangeRows;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so the parent must be non-null.
    View root = inflater.inflate(R.layout.pre_exchange_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreExchangeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure path below reports whichever view was missing;
      // with the divider present but pre_exchange_rows absent, the message ends in
      // id/pre_exchange_rows.
      id = R.id.pre_exchange_divider;
      AppCompatTextView preExchangeDivider = ViewBindings.findChildViewById(rootView, id);
      if (preExchangeDivider == null) {
        break missingId;
      }

      id = R.id.pre_exchange_rows;
      FrameLayout preExchangeRows = ViewBindings.findChildViewById(rootView, id);
      if (preExchangeRows == null) {
        break missingId;
      }

      return new PreExchangeFragmentBinding((RelativeLayout) rootView, preExchangeDivider,
          preExchangeRows);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
