/*
 * Wraps the requisites_rus_view layout, whose root is itself a RequisitesRusView, so no children
 * are looked up. inflate builds the view, optionally attaches it to a parent, and then hands it to
 * bind, which checks for null and casts.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesRusView;

public final class RequisitesRusViewBinding implements ViewBinding {
  @NonNull
  private final RequisitesRusView rootView;

  private RequisitesRusViewBinding(@NonNull RequisitesRusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RequisitesRusView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequisitesRusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequisitesRusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.requisites_rus_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequisitesRusViewBinding bind(@NonNull View rootView) {
    // With no child lookups that would fail on a null root, this explicit check is the only null
    // guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RequisitesRusView throws ClassCastException here.
    return new RequisitesRusViewBinding((RequisitesRusView) rootView);
  }
}
