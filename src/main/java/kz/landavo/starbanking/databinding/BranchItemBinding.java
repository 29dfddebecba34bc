/*
 * Inflates the branch_item layout, which has a LinearLayout root, and binds its two TextViews and
 * its DividerView by id so callers can use typed fields. Both inflate overloads end in bind. bind
 * checks the three ids in order and throws a NullPointerException naming the first one absent;
 * otherwise it builds the binding through the private constructor.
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
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class BranchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView branchItemDescription;

  @NonNull
  public final TextView branchItemTitle;

  @NonNull
  public final DividerView divisionItemDivider;

  private BranchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView branchItemDescription, @NonNull TextView branchItemTitle,
      @NonNull DividerView divisionItemDivider) {
    this.rootView = rootView;
    this.branchItemDescription = branchItemDescription;
    this.branchItemTitle = branchItemTitle;
    this.divisionItemDivider = divisionItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the binding's root is the inflated layout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams only; attaching is done below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.branch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if description and title are both absent, the error names
      // branch_item_description.
      id = R.id.branch_item_description;
      TextView branchItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (branchItemDescription == null) {
        break missingId;
      }

      id = R.id.branch_item_title;
      TextView branchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (branchItemTitle == null) {
        break missingId;
      }

      id = R.id.division_item_divider;
      DividerView divisionItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (divisionItemDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all three descendants were found.
      return new BranchItemBinding((LinearLayout) rootView, branchItemDescription, branchItemTitle,
          divisionItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
