/*
 * Wraps the root of the product_references_container layout, a ConstraintLayout, and exposes no
 * child views. The inflate methods inflate that layout and pass its root to bind, which only
 * checks the root for null and casts it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class ProductReferencesContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProductReferencesContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReferencesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReferencesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is bound; attaching then relies
    // on a non-null parent.
    View root = inflater.inflate(R.layout.product_references_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReferencesContainerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only missing-view case, reported with the
    // fixed message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ProductReferencesContainerBinding((ConstraintLayout) rootView);
  }
}
