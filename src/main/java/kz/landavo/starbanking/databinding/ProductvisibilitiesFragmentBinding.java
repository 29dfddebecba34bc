/*
 * Binds the productvisibilities_fragment layout, whose CoordinatorLayout root must contain one
 * RecyclerView with id rv_sections. inflate always delegates to bind. bind builds the binding only
 * when that list is found, and otherwise throws a NullPointerException naming the missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ProductvisibilitiesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvSections;

  private ProductvisibilitiesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvSections) {
    this.rootView = rootView;
    this.rvSections = rvSections;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductvisibilitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductvisibilitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true while parent is null, the
    // call fails at addView below.
    View root = inflater.inflate(R.layout.productvisibilities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductvisibilitiesFragmentBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.rv_sections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a wrong root type shows up as a
      // ClassCastException rather than the missing-view message.
      return new ProductvisibilitiesFragmentBinding((CoordinatorLayout) rootView, rvSections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
