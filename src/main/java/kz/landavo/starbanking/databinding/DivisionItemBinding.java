/*
 * Binds the division_item layout, a LinearLayout row with a check image, a divider and a title, to
 * typed fields. Both inflate overloads inflate the row and hand it to bind. bind resolves the
 * three children by id in a fixed order and throws on the first one not found, so no instance
 * exists with a missing view.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class DivisionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView divisionItemCheck;

  @NonNull
  public final DividerView divisionItemDivider;

  @NonNull
  public final TextView divisionItemTitle;

  /**
   * Private so that instances come only from bind, once each lookup has returned a view.
   */
  private DivisionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView divisionItemCheck, @NonNull DividerView divisionItemDivider,
      @NonNull TextView divisionItemTitle) {
    this.rootView = rootView;
    this.divisionItemCheck = divisionItemCheck;
    this.divisionItemDivider = divisionItemDivider;
    this.divisionItemTitle = divisionItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivisionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivisionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the call returns the row, not the parent. With a
    // parent, its layout params are still applied to the row before any manual addView.
    View root = inflater.inflate(R.layout.division_item, parent, false);
    // Adding by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivisionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both the check and the title are missing, the search stops at the check. The exception
      // names only division_item_check, and the title is never looked up.
      id = R.id.division_item_check;
      AppCompatImageView divisionItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (divisionItemCheck == null) {
        break missingId;
      }

      id = R.id.division_item_divider;
      DividerView divisionItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (divisionItemDivider == null) {
        break missingId;
      }

      id = R.id.division_item_title;
      TextView divisionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (divisionItemTitle == null) {
        break missingId;
      }

      // This throws ClassCastException when the bound view's root is not a LinearLayout.
      return new DivisionItemBinding((LinearLayout) rootView, divisionItemCheck,
          divisionItemDivider, divisionItemTitle);
    }
    // The id left over from the block is turned into its package:id/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
