/*
 * Binds a layout with a LinearLayout root, a nested LinearLayout and a title text view. bind finds
 * the nested layout and the title by id and exposes the root a second time as
 * addCardRowItemRowsContainer. inflate creates the tree from R.layout.add_card_row_item_rows
 * before binding.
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

public final class AddCardRowItemRowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child of the root found by id, distinct from the root; the container field below is the root
   * itself.
   */
  @NonNull
  public final LinearLayout addCardRowItemRows;

  @NonNull
  public final LinearLayout addCardRowItemRowsContainer;

  @NonNull
  public final TextView addCardRowItemRowsTitlw;

  private AddCardRowItemRowsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCardRowItemRows, @NonNull LinearLayout addCardRowItemRowsContainer,
      @NonNull TextView addCardRowItemRowsTitlw) {
    this.rootView = rootView;
    this.addCardRowItemRows = addCardRowItemRows;
    this.addCardRowItemRowsContainer = addCardRowItemRowsContainer;
    this.addCardRowItemRowsTitlw = addCardRowItemRowsTitlw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardRowItemRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardRowItemRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_card_row_item_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardRowItemRowsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_card_row_item_rows;
      LinearLayout addCardRowItemRows = ViewBindings.findChildViewById(rootView, id);
      if (addCardRowItemRows == null) {
        break missingId;
      }

      // findChildViewById only inspects the root's children, so the container, which is the root,
      // is taken by cast instead.
      LinearLayout addCardRowItemRowsContainer = (LinearLayout) rootView;

      // If the title is missing, id now holds add_card_row_item_rows_titlw, and that name, spelled
      // as in the resources, appears in the exception.
      id = R.id.add_card_row_item_rows_titlw;
      TextView addCardRowItemRowsTitlw = ViewBindings.findChildViewById(rootView, id);
      if (addCardRowItemRowsTitlw == null) {
        break missingId;
      }

      // rootView and addCardRowItemRowsContainer receive the same object, so either can be used to
      // reach the root.
      return new AddCardRowItemRowsBinding((LinearLayout) rootView, addCardRowItemRows,
          addCardRowItemRowsContainer, addCardRowItemRowsTitlw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
