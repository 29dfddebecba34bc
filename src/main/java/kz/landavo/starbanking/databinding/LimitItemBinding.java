/*
 * Inflates or attaches to the limit_item layout and keeps typed references to six required child
 * views under its LinearLayout root: one FrameLayout and five AppCompatTextViews. bind looks each
 * one up by id in a fixed order and throws as soon as one is absent, so a binding is only built
 * with all six present. Both inflate overloads pass through bind, and the fields and getRoot all
 * refer to the one inflated tree.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class LimitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout editIconContainer;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvLimit;

  @NonNull
  public final AppCompatTextView tvLimitAvailable;

  @NonNull
  public final AppCompatTextView tvLimitSpent;

  @NonNull
  public final AppCompatTextView tvLimitTodate;

  /**
   * Five parameters share the AppCompatTextView type, so swapping two arguments here or in bind
   * still compiles but silently binds the wrong text views.
   */
  private LimitItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout editIconContainer, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvLimit, @NonNull AppCompatTextView tvLimitAvailable,
      @NonNull AppCompatTextView tvLimitSpent, @NonNull AppCompatTextView tvLimitTodate) {
    this.rootView = rootView;
    this.editIconContainer = editIconContainer;
    this.tvDescription = tvDescription;
    this.tvLimit = tvLimit;
    this.tvLimitAvailable = tvLimitAvailable;
    this.tvLimitSpent = tvLimitSpent;
    this.tvLimitTodate = tvLimitTodate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A non-null parent only supplies layout params, and
    // addView below runs only when attachToParent is true, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.limit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent id in the order edit_icon_container, tv_description, tv_limit,
    // tv_limit_available, tv_limit_spent, tv_limit_todate is the one reported.
    missingId: {
      id = R.id.edit_icon_container;
      // A view found under this id that is not a FrameLayout throws ClassCastException on
      // assignment rather than counting as missing.
      FrameLayout editIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (editIconContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      AppCompatTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_limit_available;
      AppCompatTextView tvLimitAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitAvailable == null) {
        break missingId;
      }

      id = R.id.tv_limit_spent;
      AppCompatTextView tvLimitSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitSpent == null) {
        break missingId;
      }

      id = R.id.tv_limit_todate;
      AppCompatTextView tvLimitTodate = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTodate == null) {
        break missingId;
      }

      // The view passed in must be a LinearLayout, otherwise this cast throws ClassCastException
      // after all six lookups have passed.
      return new LimitItemBinding((LinearLayout) rootView, editIconContainer, tvDescription, tvLimit,
          tvLimitAvailable, tvLimitSpent, tvLimitTodate);
    }
    // Runs only after a break, when id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
