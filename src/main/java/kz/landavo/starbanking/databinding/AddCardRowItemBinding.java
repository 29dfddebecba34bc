/*
 * Binds one add-card row: a LinearLayout root with a title and a value text view. bind checks the
 * two text views by id, in that order, and stores the root both as rootView and as
 * addCardRowContainer.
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

public final class AddCardRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned from the root in bind. It has no separate lookup and so can
   * never be the view reported missing.
   */
  @NonNull
  public final LinearLayout addCardRowContainer;

  @NonNull
  public final AppCompatTextView addCardRowTitle;

  @NonNull
  public final AppCompatTextView addCardRowValue;

  private AddCardRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCardRowContainer, @NonNull AppCompatTextView addCardRowTitle,
      @NonNull AppCompatTextView addCardRowValue) {
    this.rootView = rootView;
    this.addCardRowContainer = addCardRowContainer;
    this.addCardRowTitle = addCardRowTitle;
    this.addCardRowValue = addCardRowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_card_row_item, parent, false);
    // Attaching calls addView on parent directly, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardRowItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any id is assigned. This compiles because every break below
      // follows an assignment to id, so id is always set when the block is left.
      LinearLayout addCardRowContainer = (LinearLayout) rootView;

      id = R.id.add_card_row_title;
      AppCompatTextView addCardRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCardRowTitle == null) {
        break missingId;
      }

      id = R.id.add_card_row_value;
      AppCompatTextView addCardRowValue = ViewBindings.findChildViewById(rootView, id);
      if (addCardRowValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already failed at the earlier cast, before either
      // text view was searched for.
      return new AddCardRowItemBinding((LinearLayout) rootView, addCardRowContainer, addCardRowTitle,
          addCardRowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
