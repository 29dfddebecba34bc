/*
 * Holds typed handles to the finish button and name text of the
 * moneybox_create_confirm_result_fragment layout, under a CoordinatorLayout root. Both inflate
 * overloads end in bind. bind looks up each child by id and either builds the holder or throws,
 * naming the missing id.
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

public final class MoneyboxCreateConfirmResultFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton moneyboxCreateFinish;

  @NonNull
  public final TextView moneyboxName;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its null check
   * first.
   */
  private MoneyboxCreateConfirmResultFragmentBinding(@NonNull CoordinatorLayout rootView,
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
  public static MoneyboxCreateConfirmResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxCreateConfirmResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand below.
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.moneybox_create_confirm_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxCreateConfirmResultFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new MoneyboxCreateConfirmResultFragmentBinding((CoordinatorLayout) rootView,
          moneyboxCreateFinish, moneyboxName);
    }
    // getResourceName gives the full name, for example kz.landavo.starbanking:id/moneybox_name
    // when the name text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
