/*
 * Gives typed access to the fourteen child views of the fragment_accelerator_options_regular
 * layout under a ConstraintLayout root. Several views come in pairs, one plain and one with a Week
 * suffix: spinner, minus button, plus button, sum value EditText and title. They are looked up as
 * separate ids and held in separate fields. Both inflate overloads inflate the layout detached and
 * pass it to bind. bind resolves every id in a fixed order, returning a holder only when all
 * fourteen are found and otherwise throwing with the first missing id's name.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView;

/**
 * Each field is final and assigned once, so the same view references are returned for the life of
 * the instance.
 */
public final class FragmentAcceleratorOptionsRegularBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView acceleratorEditRegularDescription;

  @androidx.annotation.NonNull
  public final ImageView acceleratorEditRegularIcon;

  @androidx.annotation.NonNull
  public final ImageView acceleratorEditRegularInfo;

  @androidx.annotation.NonNull
  public final TextView acceleratorEditRegularMonthTitle;

  @androidx.annotation.NonNull
  public final Spinner acceleratorEditRegularSpinnerOfDay;

  @androidx.annotation.NonNull
  public final Spinner acceleratorEditRegularSpinnerOfDayWeek;

  @androidx.annotation.NonNull
  public final RoundedImageView acceleratorEditRegularSumMinusButton;

  @androidx.annotation.NonNull
  public final RoundedImageView acceleratorEditRegularSumMinusButtonWeek;

  @androidx.annotation.NonNull
  public final RoundedImageView acceleratorEditRegularSumPlusButton;

  @androidx.annotation.NonNull
  public final RoundedImageView acceleratorEditRegularSumPlusButtonWeek;

  /**
   * Both sum value fields are EditText, so text typed into them is read straight from these
   * references.
   */
  @androidx.annotation.NonNull
  public final EditText acceleratorEditRegularSumValue;

  @androidx.annotation.NonNull
  public final EditText acceleratorEditRegularSumValueWeek;

  @androidx.annotation.NonNull
  public final TextView acceleratorEditRegularTitle;

  @androidx.annotation.NonNull
  public final TextView acceleratorEditRegularTitleWeek;

  /**
   * The fourteen parameters follow the lookup order in bind, and the constructor call at the end
   * of bind passes them positionally in that order. Reordering either place without the other
   * would assign views of the same type to the wrong field.
   */
  private FragmentAcceleratorOptionsRegularBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView acceleratorEditRegularDescription,
      @androidx.annotation.NonNull ImageView acceleratorEditRegularIcon,
      @androidx.annotation.NonNull ImageView acceleratorEditRegularInfo,
      @androidx.annotation.NonNull TextView acceleratorEditRegularMonthTitle,
      @androidx.annotation.NonNull Spinner acceleratorEditRegularSpinnerOfDay,
      @androidx.annotation.NonNull Spinner acceleratorEditRegularSpinnerOfDayWeek,
      @androidx.annotation.NonNull RoundedImageView acceleratorEditRegularSumMinusButton,
      @androidx.annotation.NonNull RoundedImageView acceleratorEditRegularSumMinusButtonWeek,
      @androidx.annotation.NonNull RoundedImageView acceleratorEditRegularSumPlusButton,
      @androidx.annotation.NonNull RoundedImageView acceleratorEditRegularSumPlusButtonWeek,
      @androidx.annotation.NonNull EditText acceleratorEditRegularSumValue,
      @androidx.annotation.NonNull EditText acceleratorEditRegularSumValueWeek,
      @androidx.annotation.NonNull TextView acceleratorEditRegularTitle,
      @androidx.annotation.NonNull TextView acceleratorEditRegularTitleWeek) {
    this.rootView = rootView;
    this.acceleratorEditRegularDescription = acceleratorEditRegularDescription;
    this.acceleratorEditRegularIcon = acceleratorEditRegularIcon;
    this.acceleratorEditRegularInfo = acceleratorEditRegularInfo;
    this.acceleratorEditRegularMonthTitle = acceleratorEditRegularMonthTitle;
    this.acceleratorEditRegularSpinnerOfDay = acceleratorEditRegularSpinnerOfDay;
    this.acceleratorEditRegularSpinnerOfDayWeek = acceleratorEditRegularSpinnerOfDayWeek;
    this.acceleratorEditRegularSumMinusButton = acceleratorEditRegularSumMinusButton;
    this.acceleratorEditRegularSumMinusButtonWeek = acceleratorEditRegularSumMinusButtonWeek;
    this.acceleratorEditRegularSumPlusButton = acceleratorEditRegularSumPlusButton;
    this.acceleratorEditRegularSumPlusButtonWeek = acceleratorEditRegularSumPlusButtonWeek;
    this.acceleratorEditRegularSumValue = acceleratorEditRegularSumValue;
    this.acceleratorEditRegularSumValueWeek = acceleratorEditRegularSumValueWeek;
    this.acceleratorEditRegularTitle = acceleratorEditRegularTitle;
    this.acceleratorEditRegularTitleWeek = acceleratorEditRegularTitleWeek;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent layout parameters; adding getRoot to a container is left
   * to the caller.
   */
  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionsRegularBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionsRegularBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's top view so
    // that bind can cast it. parent is used only to size the root.
    View root = inflater.inflate(R.layout.fragment_accelerator_options_regular, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionsRegularBinding bind(
      @androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every lookup is inside this labeled block, and a null result breaks straight to the code
    // that builds the exception. id is reassigned before each lookup, so after a break it holds
    // the id that failed. For example, if the first eight lookups succeed and
    // accelerator_edit_regular_plus_button_week is absent, the last four are skipped and that name
    // appears in the message.
    missingId: {
      id = R.id.accelerator_edit_regular_description;
      TextView acceleratorEditRegularDescription = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularDescription == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular_icon;
      ImageView acceleratorEditRegularIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularIcon == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular_info;
      ImageView acceleratorEditRegularInfo = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularInfo == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular_month_title;
      TextView acceleratorEditRegularMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularMonthTitle == null) {
        break missingId;
      }

      // The two spinners are fetched as separate ids. A missing spinner of either kind stops
      // binding even if the other one exists.
      id = R.id.accelerator_edit_regular_spinner_of_day;
      Spinner acceleratorEditRegularSpinnerOfDay = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularSpinnerOfDay == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular_spinner_of_day_week;
      Spinner acceleratorEditRegularSpinnerOfDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularSpinnerOfDayWeek == null) {
        break missingId;
      }

      // The minus and plus buttons are looked up one at a time in the order plain minus, week
      // minus, plain plus, week plus. With several missing, the first in that order is the one
      // reported.
      id = R.id.accelerator_edit_regular_sum_minus_button;
      RoundedImageView acceleratorEditRegularSumMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularSumMinusButton == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular_sum_minus_button_week;
      RoundedImageView acceleratorEditRegularSumMinusButtonWeek = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularSumMinusButtonWeek == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular_sum_plus_button;
      RoundedImageView acceleratorEditRegularSumPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularSumPlusButton == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular_sum_plus_button_week;
      RoundedImageView acceleratorEditRegularSumPlusButtonWeek = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularSumPlusButtonWeek == null) {
        break missingId;
      }

      // Both sum value views must be EditText instances; the lookup result is assigned to an
      // EditText variable, so a different view type under this id fails with a ClassCastException
      // rather than the missing-view exception.
      id = R.id.accelerator_edit_regular_sum_value;
      EditText acceleratorEditRegularSumValue = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularSumValue == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular_sum_value_week;
      EditText acceleratorEditRegularSumValueWeek = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularSumValueWeek == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular_title;
      TextView acceleratorEditRegularTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularTitle == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular_title_week;
      TextView acceleratorEditRegularTitleWeek = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegularTitleWeek == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all fourteen children were found.
      return new FragmentAcceleratorOptionsRegularBinding((ConstraintLayout) rootView,
          acceleratorEditRegularDescription, acceleratorEditRegularIcon,
          acceleratorEditRegularInfo, acceleratorEditRegularMonthTitle,
          acceleratorEditRegularSpinnerOfDay, acceleratorEditRegularSpinnerOfDayWeek,
          acceleratorEditRegularSumMinusButton, acceleratorEditRegularSumMinusButtonWeek,
          acceleratorEditRegularSumPlusButton, acceleratorEditRegularSumPlusButtonWeek,
          acceleratorEditRegularSumValue, acceleratorEditRegularSumValueWeek,
          acceleratorEditRegularTitle, acceleratorEditRegularTitleWeek);
    }
    // Only reached after a break. getResourceName turns the numeric id into its full resource name
    // so the thrown message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
