/*
 * Holds typed references to the views of the requiesites_fragment layout: a progress view, a
 * requisites view, a nested binding for the references button, and a toolbar, all under a
 * CoordinatorLayout root. Callers can get an instance two ways: inflate builds a new tree and then
 * passes it to bind, or bind can be called directly on a tree that already exists. bind looks up
 * each child by ID in a fixed order. If a view is absent, it throws a NullPointerException naming
 * the first missing ID, so a layout that drops or renames one of these views fails at bind time
 * rather than on later use.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesView;

public final class RequiesitesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FullProgressView progress;

  @NonNull
  public final RequisitesView requisites;

  @NonNull
  public final ProductReferencesContainerBinding requisitesReferencesButton;

  @NonNull
  public final Toolbar toolbar;

  private RequiesitesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FullProgressView progress, @NonNull RequisitesView requisites,
      @NonNull ProductReferencesContainerBinding requisitesReferencesButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.requisites = requisites;
    this.requisitesReferencesButton = requisitesReferencesButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequiesitesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a parent's layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequiesitesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. This lets it apply the parent's layout params
    // while still returning the inflated root rather than the parent. Attaching is then done by
    // hand. With attachToParent true and a null parent, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.requiesites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequiesitesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID that was
    // not found. For example, if progress is found but requisites is not, id equals
    // R.id.requisites, and the message names that resource.
    missingId: {
      id = R.id.progress;
      FullProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.requisites;
      RequisitesView requisites = ViewBindings.findChildViewById(rootView, id);
      if (requisites == null) {
        break missingId;
      }

      id = R.id.requisites_references_button;
      View requisitesReferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (requisitesReferencesButton == null) {
        break missingId;
      }
      // The child found under this ID is handed to the nested binding's own bind, so this field
      // exposes that sub-layout's typed views rather than a plain View.
      ProductReferencesContainerBinding binding_requisitesReferencesButton = ProductReferencesContainerBinding.bind(requisitesReferencesButton);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all four children are found. A root that is not a
      // CoordinatorLayout therefore fails here with a ClassCastException instead of the missing-ID
      // error.
      return new RequiesitesFragmentBinding((CoordinatorLayout) rootView, progress, requisites,
          binding_requisitesReferencesButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
