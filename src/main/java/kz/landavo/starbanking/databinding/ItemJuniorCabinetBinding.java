/*
 * Wraps a junior cabinet item whose binding has no child views, so bind only null-checks and casts
 * the root before wrapping it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class ItemJuniorCabinetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemJuniorCabinetBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJuniorCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJuniorCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only lends layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_junior_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJuniorCabinetBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root. Without this check, a null
    // would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a LinearLayoutCompat throws ClassCastException here.
    return new ItemJuniorCabinetBinding((LinearLayoutCompat) rootView);
  }
}
