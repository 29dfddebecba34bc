/*
 * Holds typed handles to the eight child views of the moneybox_create_details_fragment layout,
 * under a CoordinatorLayout root. inflate turns the layout resource into views and passes the root
 * to bind. bind resolves each child by id in a fixed order. It builds the holder only when every
 * lookup succeeds; otherwise it throws, naming the first absent id. A caller therefore either gets
 * a holder whose fields are all non-null or gets no holder at all.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import kz.landavo.starbanking.R;

public final class MoneyboxCreateDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The edit field and its TextInputLayout wrapper are found under separate ids, so the layout
   * must contain both for bind to succeed.
   */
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
   * A Spinner rather than a text field, so the term is chosen from whatever adapter is set on it,
   * not typed.
   */
  @NonNull
  public final Spinner moneyboxTermSpinner;

  /**
   * The NestedScrollView is found by id like the other views; it is not the root, which is the
   * CoordinatorLayout.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private MoneyboxCreateDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText moneyboxAmountEdit,
      @NonNull TextInputLayout moneyboxAmountTextInputLayout,
      @NonNull AppCompatButton moneyboxDetailsNext,
      @NonNull RecyclerView moneyboxImagesRecyclerView, @NonNull AppCompatEditText moneyboxNameEdit,
      @NonNull TextInputLayout moneyboxNameTextInputLayout, @NonNull Spinner moneyboxTermSpinner,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.moneyboxAmountEdit = moneyboxAmountEdit;
    this.moneyboxAmountTextInputLayout = moneyboxAmountTextInputLayout;
    this.moneyboxDetailsNext = moneyboxDetailsNext;
    this.moneyboxImagesRecyclerView = moneyboxImagesRecyclerView;
    this.moneyboxNameEdit = moneyboxNameEdit;
    this.moneyboxNameTextInputLayout = moneyboxNameTextInputLayout;
    this.moneyboxTermSpinner = moneyboxTermSpinner;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxCreateDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxCreateDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params, then attaches below if asked. A
    // null parent with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.moneybox_create_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxCreateDetailsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below. If moneybox_amount_edit and scroll are both absent, the
    // exception names moneybox_amount_edit, and scroll is never searched. A view found under an id
    // but of a different class fails with ClassCastException at its assignment, not with the
    // missing-view message.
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

      id = R.id.moneybox_term_spinner;
      Spinner moneyboxTermSpinner = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxTermSpinner == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CoordinatorLayout.
      return new MoneyboxCreateDetailsFragmentBinding((CoordinatorLayout) rootView,
          moneyboxAmountEdit, moneyboxAmountTextInputLayout, moneyboxDetailsNext,
          moneyboxImagesRecyclerView, moneyboxNameEdit, moneyboxNameTextInputLayout,
          moneyboxTermSpinner, scroll);
    }
    // getResourceName returns the package-qualified name, for example
    // kz.landavo.starbanking:id/scroll when the scroll container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
