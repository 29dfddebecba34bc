/*
 * Wraps an inflated fragment_add_request_references layout, holding its CoordinatorLayout root, an
 * account picker, a CardView, a RecyclerView, a FullProgressView, a button and an included toolbar
 * in final fields. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * the six child ids in order and throws naming the first one missing. The toolbar is not kept as a
 * raw view: bind wraps it in an IncludeToolbarBinding and stores that nested binding, so callers
 * reach the toolbar's own widgets through it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class FragmentAddRequestReferencesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AccountsPickerView addRequestFragmentAccountPicker;

  @NonNull
  public final CardView addRequestFragmentChildrenCard;

  @NonNull
  public final RecyclerView addRequestReferencesRecyclerView;

  @NonNull
  public final FullProgressView progressDialog;

  @NonNull
  public final Button requestReferencesButton;

  /**
   * A nested binding rather than a view: it is built by IncludeToolbarBinding.bind from the view
   * found under request_references_toolbar, so the included layout's widgets are reached through
   * this field.
   */
  @NonNull
  public final IncludeToolbarBinding requestReferencesToolbar;

  private FragmentAddRequestReferencesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountsPickerView addRequestFragmentAccountPicker,
      @NonNull CardView addRequestFragmentChildrenCard,
      @NonNull RecyclerView addRequestReferencesRecyclerView,
      @NonNull FullProgressView progressDialog, @NonNull Button requestReferencesButton,
      @NonNull IncludeToolbarBinding requestReferencesToolbar) {
    this.rootView = rootView;
    this.addRequestFragmentAccountPicker = addRequestFragmentAccountPicker;
    this.addRequestFragmentChildrenCard = addRequestFragmentChildrenCard;
    this.addRequestReferencesRecyclerView = addRequestReferencesRecyclerView;
    this.progressDialog = progressDialog;
    this.requestReferencesButton = requestReferencesButton;
    this.requestReferencesToolbar = requestReferencesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRequestReferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, leaving the inflated root unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRequestReferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_request_references, parent, false);
    // Only here is the root attached, and only when asked; parent must then be non-null, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRequestReferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records its id before the lookup, so the break leaves the failing id in id; with
    // both progress_dialog and request_references_button missing, only progress_dialog is reported
    // because the search stops there.
    missingId: {
      id = R.id.add_request_fragment_account_picker;
      AccountsPickerView addRequestFragmentAccountPicker = ViewBindings.findChildViewById(rootView, id);
      if (addRequestFragmentAccountPicker == null) {
        break missingId;
      }

      id = R.id.add_request_fragment_children_card;
      CardView addRequestFragmentChildrenCard = ViewBindings.findChildViewById(rootView, id);
      if (addRequestFragmentChildrenCard == null) {
        break missingId;
      }

      id = R.id.add_request_references_recycler_view;
      RecyclerView addRequestReferencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addRequestReferencesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FullProgressView progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.request_references_button;
      Button requestReferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (requestReferencesButton == null) {
        break missingId;
      }

      id = R.id.request_references_toolbar;
      // Looked up as a plain View, because only its presence is checked here; its type is left to
      // the nested binding built from it below.
      View requestReferencesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (requestReferencesToolbar == null) {
        break missingId;
      }
      // Runs only after the include's view was found; the nested bind works on that view, and the
      // outer binding keeps the result instead of the view.
      IncludeToolbarBinding binding_requestReferencesToolbar = IncludeToolbarBinding.bind(requestReferencesToolbar);

      // Reached when all six lookups succeed; the cast throws ClassCastException if the layout's
      // top view is not a CoordinatorLayout.
      return new FragmentAddRequestReferencesBinding((CoordinatorLayout) rootView,
          addRequestFragmentAccountPicker, addRequestFragmentChildrenCard,
          addRequestReferencesRecyclerView, progressDialog, requestReferencesButton,
          binding_requestReferencesToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partial binding, so every field, the nested toolbar binding
    // included, is non-null on any binding this class returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
