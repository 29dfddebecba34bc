/*
 * Binds a layout with a CoordinatorLayout root and two required children, a button and a text
 * view, along the same inflate-then-bind path as the other bindings here. Both inflate overloads
 * lead to bind, which either returns a fully populated object or throws.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class MoneyboxAcceleratorCreateResultFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton moneyboxCreateFinish;

  @NonNull
  public final TextView moneyboxName;

  private MoneyboxAcceleratorCreateResultFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton moneyboxCreateFinish, @NonNull TextView moneyboxName) {
    this.rootView = rootView;
    this.moneyboxCreateFinish = moneyboxCreateFinish;
    this.moneyboxName = moneyboxName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxAcceleratorCreateResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxAcceleratorCreateResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is attached separately below so that
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.moneybox_accelerator_create_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxAcceleratorCreateResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, so when both views are missing the message names
    // moneybox_create_finish: that lookup runs first and breaks before moneybox_name is tried.
    missingId: {
      id = R.id.moneybox_create_finish;
      AppCompatButton moneyboxCreateFinish = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxCreateFinish == null) {
        break missingId;
      }

      id = R.id.moneybox_name;
      TextView moneyboxName = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, even when both children
      // were found.
      return new MoneyboxAcceleratorCreateResultFragmentBinding((CoordinatorLayout) rootView,
          moneyboxCreateFinish, moneyboxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
