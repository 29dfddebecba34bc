/*
 * Holds typed handles to the input fields, image list, next button and toolbar of the
 * moneybox_details_fragment layout, under a LinearLayout root. The term, like the name and amount,
 * is a text field with its own TextInputLayout. inflate turns the layout into views and passes the
 * root to bind. bind resolves nine children by id in a fixed order and builds the holder only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first absent id, so
 * a holder never has a null field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import kz.landavo.starbanking.R;

public final class MoneyboxDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText moneyboxAmountEdit;

  @NonNull
  public final TextInputLayout moneyboxAmountTextInputLayout;

  @NonNull
  public final AppCompatButton moneyboxDetailsNext;

  @NonNull
  public final RecyclerView moneyboxImagesRecyclerView;

  @NonNull
  public final AppCompatEditText moneyboxNameEdit;

  @NonNull
  public final TextInputLayout moneyboxNameTextInputLayout;

  /**
   * The term is a typed edit field, found under moneybox_term_edit, with its wrapper under
   * moneybox_term_text_input_layout; both must exist.
   */
  @NonNull
  public final AppCompatEditText moneyboxTermEdit;

  @NonNull
  public final TextInputLayout moneyboxTermTextInputLayout;

  /**
   * The androidx.appcompat Toolbar class; a framework Toolbar under this id would fail the
   * assignment with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only source of instances, and it calls this only after all nine views
   * are found.
   */
  private MoneyboxDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText moneyboxAmountEdit,
      @NonNull TextInputLayout moneyboxAmountTextInputLayout,
      @NonNull AppCompatButton moneyboxDetailsNext,
      @NonNull RecyclerView moneyboxImagesRecyclerView, @NonNull AppCompatEditText moneyboxNameEdit,
      @NonNull TextInputLayout moneyboxNameTextInputLayout,
      @NonNull AppCompatEditText moneyboxTermEdit,
      @NonNull TextInputLayout moneyboxTermTextInputLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.moneyboxAmountEdit = moneyboxAmountEdit;
    this.moneyboxAmountTextInputLayout = moneyboxAmountTextInputLayout;
    this.moneyboxDetailsNext = moneyboxDetailsNext;
    this.moneyboxImagesRecyclerView = moneyboxImagesRecyclerView;
    this.moneyboxNameEdit = moneyboxNameEdit;
    this.moneyboxNameTextInputLayout = moneyboxNameTextInputLayout;
    this.moneyboxTermEdit = moneyboxTermEdit;
    this.moneyboxTermTextInputLayout = moneyboxTermTextInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then adds the root by hand if requested. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.moneybox_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxDetailsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are searched in the order below, and the first missing one ends the search. With
    // moneybox_name_edit and toolbar both absent, the message names moneybox_name_edit.
    missingId: {
      id = R.id.moneybox_amount_edit;
      AppCompatEditText moneyboxAmountEdit = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAmountEdit == null) {
        break missingId;
      }

      id = R.id.moneybox_amount_text_input_layout;
      TextInputLayout moneyboxAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.moneybox_details_next;
      AppCompatButton moneyboxDetailsNext = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxDetailsNext == null) {
        break missingId;
      }

      id = R.id.moneybox_images_recycler_view;
      RecyclerView moneyboxImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.moneybox_name_edit;
      AppCompatEditText moneyboxNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxNameEdit == null) {
        break missingId;
      }

      id = R.id.moneybox_name_text_input_layout;
      TextInputLayout moneyboxNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.moneybox_term_edit;
      AppCompatEditText moneyboxTermEdit = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxTermEdit == null) {
        break missingId;
      }

      id = R.id.moneybox_term_text_input_layout;
      TextInputLayout moneyboxTermTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxTermTextInputLayout == null) {
        break missingId;
      }

      // Toolbar is the last lookup, so it is reported missing only when all eight earlier views
      // were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new MoneyboxDetailsFragmentBinding((LinearLayout) rootView, moneyboxAmountEdit,
          moneyboxAmountTextInputLayout, moneyboxDetailsNext, moneyboxImagesRecyclerView,
          moneyboxNameEdit, moneyboxNameTextInputLayout, moneyboxTermEdit,
          moneyboxTermTextInputLayout, toolbar);
    }
    // For example, this yields kz.landavo.starbanking:id/toolbar when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
