/*
 * Inflates the branches_picker_view layout, whose CardView root doubles as
 * branchDivisionContainer. It binds the picker text, container, description, SpinKit progress view
 * and divider by id. Both inflate overloads feed bind, which takes the container straight from the
 * root by cast, then looks up the five descendants in order and builds the binding through the
 * private constructor. The first absent descendant raises a NullPointerException naming its id. A
 * root that is not a CardView raises ClassCastException before any lookup.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class BranchesPickerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind casts the root into it rather than searching by id, since the id
   * lookup only searches below the root.
   */
  @NonNull
  public final CardView branchDivisionContainer;

  @NonNull
  public final TextView branchDivisionPicker;

  @NonNull
  public final LinearLayout branchPickerContainer;

  @NonNull
  public final TextView branchPickerDescription;

  @NonNull
  public final SpinKitView branchPickerProgress;

  @NonNull
  public final DividerView divider;

  private BranchesPickerViewBinding(@NonNull CardView rootView,
      @NonNull CardView branchDivisionContainer, @NonNull TextView branchDivisionPicker,
      @NonNull LinearLayout branchPickerContainer, @NonNull TextView branchPickerDescription,
      @NonNull SpinKitView branchPickerProgress, @NonNull DividerView divider) {
    this.rootView = rootView;
    this.branchDivisionContainer = branchDivisionContainer;
    this.branchDivisionPicker = branchDivisionPicker;
    this.branchPickerContainer = branchPickerContainer;
    this.branchPickerDescription = branchPickerDescription;
    this.branchPickerProgress = branchPickerProgress;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchesPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchesPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.branches_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchesPickerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException even if
      // all descendants exist. id is still unassigned here, which compiles because no break can
      // happen before its first assignment below.
      CardView branchDivisionContainer = (CardView) rootView;

      id = R.id.branch_division_picker;
      TextView branchDivisionPicker = ViewBindings.findChildViewById(rootView, id);
      if (branchDivisionPicker == null) {
        break missingId;
      }

      id = R.id.branch_picker_container;
      LinearLayout branchPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (branchPickerContainer == null) {
        break missingId;
      }

      id = R.id.branch_picker_description;
      TextView branchPickerDescription = ViewBindings.findChildViewById(rootView, id);
      if (branchPickerDescription == null) {
        break missingId;
      }

      id = R.id.branch_picker_progress;
      SpinKitView branchPickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (branchPickerProgress == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the other four descendants were all found.
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new BranchesPickerViewBinding((CardView) rootView, branchDivisionContainer,
          branchDivisionPicker, branchPickerContainer, branchPickerDescription,
          branchPickerProgress, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
