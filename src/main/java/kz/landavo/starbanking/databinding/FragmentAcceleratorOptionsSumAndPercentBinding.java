/*
 * Gives typed access to the views of the fragment_accelerator_options_sum_and_percent layout: a
 * sum EditText and a percent EditText, each flanked by minus and plus RoundedImageView buttons,
 * beneath a title, a description, an icon and an info image. Callers get an instance from either
 * inflate overload or from bind directly. Every path ends in bind, which alone calls the private
 * constructor. bind checks ten IDs in alphabetical order of their names and throws on the first
 * one that is absent, so a returned binding never holds a null field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView;

public final class FragmentAcceleratorOptionsSumAndPercentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceleratorEditExpenseDescription;

  @NonNull
  public final ImageView acceleratorEditExpenseIcon;

  @NonNull
  public final ImageView acceleratorEditExpenseInfo;

  /**
   * The minus and plus buttons are typed as RoundedImageView, not ImageView. A view of another
   * class under these IDs makes the typed lookup in bind fail with ClassCastException.
   */
  @NonNull
  public final RoundedImageView acceleratorEditExpensePercentMinusButton;

  @NonNull
  public final RoundedImageView acceleratorEditExpensePercentPlusButton;

  /**
   * The percent and sum value fields are exposed as editable views; this binding neither reads nor
   * writes their text.
   */
  @NonNull
  public final EditText acceleratorEditExpensePercentValue;

  @NonNull
  public final RoundedImageView acceleratorEditExpenseSumMinusButton;

  @NonNull
  public final RoundedImageView acceleratorEditExpenseSumPlusButton;

  @NonNull
  public final EditText acceleratorEditExpenseSumValue;

  @NonNull
  public final TextView acceleratorEditExpenseTitle;

  private FragmentAcceleratorOptionsSumAndPercentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceleratorEditExpenseDescription,
      @NonNull ImageView acceleratorEditExpenseIcon, @NonNull ImageView acceleratorEditExpenseInfo,
      @NonNull RoundedImageView acceleratorEditExpensePercentMinusButton,
      @NonNull RoundedImageView acceleratorEditExpensePercentPlusButton,
      @NonNull EditText acceleratorEditExpensePercentValue,
      @NonNull RoundedImageView acceleratorEditExpenseSumMinusButton,
      @NonNull RoundedImageView acceleratorEditExpenseSumPlusButton,
      @NonNull EditText acceleratorEditExpenseSumValue, @NonNull TextView acceleratorEditExpenseTitle) {
    this.rootView = rootView;
    this.acceleratorEditExpenseDescription = acceleratorEditExpenseDescription;
    this.acceleratorEditExpenseIcon = acceleratorEditExpenseIcon;
    this.acceleratorEditExpenseInfo = acceleratorEditExpenseInfo;
    this.acceleratorEditExpensePercentMinusButton = acceleratorEditExpensePercentMinusButton;
    this.acceleratorEditExpensePercentPlusButton = acceleratorEditExpensePercentPlusButton;
    this.acceleratorEditExpensePercentValue = acceleratorEditExpensePercentValue;
    this.acceleratorEditExpenseSumMinusButton = acceleratorEditExpenseSumMinusButton;
    this.acceleratorEditExpenseSumPlusButton = acceleratorEditExpenseSumPlusButton;
    this.acceleratorEditExpenseSumValue = acceleratorEditExpenseSumValue;
    this.acceleratorEditExpenseTitle = acceleratorEditExpenseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceleratorOptionsSumAndPercentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceleratorOptionsSumAndPercentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the root is added below
    // by addView. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_accelerator_options_sum_and_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceleratorOptionsSumAndPercentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, skipping the return and reaching the throw with
    // id set to the last ID tried.
    missingId: {
      id = R.id.accelerator_edit_expense_description;
      TextView acceleratorEditExpenseDescription = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpenseDescription == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_expense_icon;
      ImageView acceleratorEditExpenseIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpenseIcon == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_expense_info;
      ImageView acceleratorEditExpenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpenseInfo == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_expense_percent_minus_button;
      // findChildViewById is generic, so the cast to RoundedImageView happens on this assignment.
      // A view of another class under this ID throws ClassCastException instead of breaking out of
      // the block.
      RoundedImageView acceleratorEditExpensePercentMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpensePercentMinusButton == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_expense_percent_plus_button;
      RoundedImageView acceleratorEditExpensePercentPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpensePercentPlusButton == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_expense_percent_value;
      EditText acceleratorEditExpensePercentValue = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpensePercentValue == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_expense_sum_minus_button;
      RoundedImageView acceleratorEditExpenseSumMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpenseSumMinusButton == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_expense_sum_plus_button;
      RoundedImageView acceleratorEditExpenseSumPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpenseSumPlusButton == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_expense_sum_value;
      EditText acceleratorEditExpenseSumValue = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpenseSumValue == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_expense_title;
      TextView acceleratorEditExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpenseTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws; unlike the children, it is
      // not looked up by ID.
      return new FragmentAcceleratorOptionsSumAndPercentBinding((ConstraintLayout) rootView,
          acceleratorEditExpenseDescription, acceleratorEditExpenseIcon, acceleratorEditExpenseInfo,
          acceleratorEditExpensePercentMinusButton, acceleratorEditExpensePercentPlusButton,
          acceleratorEditExpensePercentValue, acceleratorEditExpenseSumMinusButton,
          acceleratorEditExpenseSumPlusButton, acceleratorEditExpenseSumValue, acceleratorEditExpenseTitle);
    }
    // Worked case: if the percent value field and the sum value field are both absent, the percent
    // field is checked first, so the message ends in :id/accelerator_edit_expense_percent_value.
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
