/*
 * Binds a filter division row whose LinearLayout root holds a division-name TextView. bind checks
 * that one child and then reuses the root as the container field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemFilterDivisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView divisionName;

  /**
   * Same object as rootView, so views added through this field go straight into the root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout filterDivisionContainer;

  private ItemFilterDivisionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView divisionName, @NonNull LinearLayout filterDivisionContainer) {
    this.rootView = rootView;
    this.divisionName = divisionName;
    this.filterDivisionContainer = filterDivisionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params. Adding to it is done by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDivisionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only ID that can be reported as missing by this bind.
      id = R.id.division_name;
      TextView divisionName = ViewBindings.findChildViewById(rootView, id);
      if (divisionName == null) {
        break missingId;
      }

      // The root layout itself serves as the container
      LinearLayout filterDivisionContainer = (LinearLayout) rootView;

      // Both the root and container arguments come from the same cast. A root that is not a
      // LinearLayout throws ClassCastException before the constructor runs.
      return new ItemFilterDivisionBinding((LinearLayout) rootView, divisionName,
          filterDivisionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
