/*
 * Binds the year_item layout: a LinearLayout root holding a DividerView and an AppCompatTextView
 * title. The inflate overloads create the root without attaching it, add it to the parent only
 * when attachToParent is true, and pass it to bind. bind requires both children and throws on the
 * first one that is missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class YearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView yearItemDivider;

  @NonNull
  public final AppCompatTextView yearItemTitle;

  private YearItemBinding(@NonNull LinearLayout rootView, @NonNull DividerView yearItemDivider,
      @NonNull AppCompatTextView yearItemTitle) {
    this.rootView = rootView;
    this.yearItemDivider = yearItemDivider;
    this.yearItemTitle = yearItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout root's own layout parameters are not applied, and a later
   * addView without parameters gives it the container's defaults.
   */
  @NonNull
  public static YearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The detached inflate returns the layout root for bind; when attachToParent is true, parent
    // must not be null or addView fails.
    View root = inflater.inflate(R.layout.year_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The divider is checked before the title, so a layout missing both reports
      // year_item_divider.
      id = R.id.year_item_divider;
      DividerView yearItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (yearItemDivider == null) {
        break missingId;
      }

      id = R.id.year_item_title;
      AppCompatTextView yearItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearItemTitle == null) {
        break missingId;
      }

      // Both views are non-null here, matching their @NonNull declarations; only then is the root
      // cast to LinearLayout.
      return new YearItemBinding((LinearLayout) rootView, yearItemDivider, yearItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
