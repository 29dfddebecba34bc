/*
 * Holds references to the product_references_fragment layout, rooted at a CoordinatorLayout. The
 * layout has a RecyclerView and a toolbar, and the toolbar is exposed as a nested
 * IncludeToolbarBinding rather than as a raw view. Both inflate methods end in bind. bind finds
 * the RecyclerView, then finds the toolbar view and binds it with IncludeToolbarBinding.bind, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ProductReferencesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView productReferencesRecycle;

  /**
   * Built from the view found under product_references_toolbar, so its own fields come from that
   * subtree.
   */
  @NonNull
  public final IncludeToolbarBinding productReferencesToolbar;

  private ProductReferencesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView productReferencesRecycle,
      @NonNull IncludeToolbarBinding productReferencesToolbar) {
    this.rootView = rootView;
    this.productReferencesRecycle = productReferencesRecycle;
    this.productReferencesToolbar = productReferencesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReferencesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done manually afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_references_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReferencesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both ids are missing, the message names
      // product_references_recycle.
      id = R.id.product_references_recycle;
      RecyclerView productReferencesRecycle = ViewBindings.findChildViewById(rootView, id);
      if (productReferencesRecycle == null) {
        break missingId;
      }

      id = R.id.product_references_toolbar;
      // Looked up as a plain View because it is only handed on to IncludeToolbarBinding.bind and
      // is not stored itself.
      View productReferencesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productReferencesToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view has been found. Anything thrown inside this nested bind
      // comes from that call and does not pass through the missing-id report below.
      IncludeToolbarBinding binding_productReferencesToolbar =
          IncludeToolbarBinding.bind(productReferencesToolbar);

      // The root must be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new ProductReferencesFragmentBinding((CoordinatorLayout) rootView,
          productReferencesRecycle, binding_productReferencesToolbar);
    }
    // Reached only by a break, when id holds one of the two ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
