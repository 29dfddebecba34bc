/*
 * Wraps an inflated view tree that holds six required children (one image view, one button and
 * four progress bars) in a typed holder. inflate adds the layout's views directly into the
 * caller's parent and then binds that parent, so the parent itself becomes the root that getRoot
 * returns. bind can also be called on its own, on any view whose descendants already carry these
 * ids. Every public field is set once in the private constructor and is never null, because bind
 * throws before constructing if any lookup fails.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kz.landavo.starbanking.R;

public final class AddRequisiteBottomViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView addRequisiteBackButton;

  @NonNull
  public final Button addRequisiteNextButton;

  @NonNull
  public final ProgressBar progressFour;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressThree;

  @NonNull
  public final ProgressBar progressTwo;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private AddRequisiteBottomViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView addRequisiteBackButton, @NonNull Button addRequisiteNextButton,
      @NonNull ProgressBar progressFour, @NonNull ProgressBar progressOne,
      @NonNull ProgressBar progressThree, @NonNull ProgressBar progressTwo) {
    this.rootView = rootView;
    this.addRequisiteBackButton = addRequisiteBackButton;
    this.addRequisiteNextButton = addRequisiteNextButton;
    this.progressFour = progressFour;
    this.progressOne = progressOne;
    this.progressThree = progressThree;
    this.progressTwo = progressTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRequisiteBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null here because the layout is attached to it and it then serves as the
    // binding root; a null parent fails at this check rather than inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so no addView call follows,
    // unlike the three-argument inflate methods in the other bindings.
    inflater.inflate(R.layout.add_requisite_bottom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AddRequisiteBottomViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    // The checks run in this fixed order, so when several ids are absent only the first is
    // reported; for example, if both progress_one and progress_two are absent, the message names
    // progress_one.
    missingId: {
      id = R.id.add_requisite_back_button;
      AppCompatImageView addRequisiteBackButton = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteBackButton == null) {
        break missingId;
      }

      id = R.id.add_requisite_next_button;
      Button addRequisiteNextButton = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteNextButton == null) {
        break missingId;
      }

      id = R.id.progress_four;
      ProgressBar progressFour = ViewBindings.findChildViewById(rootView, id);
      if (progressFour == null) {
        break missingId;
      }

      id = R.id.progress_one;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progress_three;
      ProgressBar progressThree = ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progress_two;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      return new AddRequisiteBottomViewBinding(rootView, addRequisiteBackButton,
          addRequisiteNextButton, progressFour, progressOne, progressThree, progressTwo);
    }
    // Reached only through a break, so id still holds the resource id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
