/*
 * Holds typed references to the views of the fragment_add_request_references_type layout: a
 * CoordinatorLayout root with a RecyclerView, a CardView, a FullProgressView and an included
 * toolbar. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which finds each child by id and throws
 * if one is absent. The fields are final and set once in the private constructor, so a binding
 * always reflects the single view tree it was built from.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class FragmentAddRequestReferencesTypeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView addRequestReferencesTypeRecyclerView;

  @NonNull
  public final CardView fragmentAddRequestReferencesTypeListCard;

  @NonNull
  public final FullProgressView progressDialog;

  /**
   * The toolbar comes from an included layout, so this field holds that layout's own binding
   * rather than a bare view, and its views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding requestReferencesTypeToolbar;

  private FragmentAddRequestReferencesTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView addRequestReferencesTypeRecyclerView,
      @NonNull CardView fragmentAddRequestReferencesTypeListCard,
      @NonNull FullProgressView progressDialog,
      @NonNull IncludeToolbarBinding requestReferencesTypeToolbar) {
    this.rootView = rootView;
    this.addRequestReferencesTypeRecyclerView = addRequestReferencesTypeRecyclerView;
    this.fragmentAddRequestReferencesTypeListCard = fragmentAddRequestReferencesTypeListCard;
    this.progressDialog = progressDialog;
    this.requestReferencesTypeToolbar = requestReferencesTypeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRequestReferencesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRequestReferencesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // container but still return the layout's own root. With true it would return parent, which
    // bind could not use, so attaching is done by hand below. Because of this, a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_request_references_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRequestReferencesTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // that was not found. For example, if progress_dialog is absent, the toolbar is never searched
    // and the message names progress_dialog.
    missingId: {
      id = R.id.add_request_references_type_recycler_view;
      RecyclerView addRequestReferencesTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addRequestReferencesTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_add_request_references_type_list_card;
      CardView fragmentAddRequestReferencesTypeListCard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddRequestReferencesTypeListCard == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FullProgressView progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.request_references_type_toolbar;
      // Found as a plain View and then handed to IncludeToolbarBinding.bind, which builds the
      // nested binding for the included layout.
      View requestReferencesTypeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (requestReferencesTypeToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_requestReferencesTypeToolbar = IncludeToolbarBinding.bind(requestReferencesTypeToolbar);

      // The cast requires the layout root to be a CoordinatorLayout; any other root type ends in a
      // ClassCastException.
      return new FragmentAddRequestReferencesTypeBinding((CoordinatorLayout) rootView,
          addRequestReferencesTypeRecyclerView, fragmentAddRequestReferencesTypeListCard,
          progressDialog, binding_requestReferencesTypeToolbar);
    }
    // Turns the numeric id into its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
