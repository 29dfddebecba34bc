/*
 * Gives typed access to the view_product_expandable_item layout: a ConstraintLayout root
 * containing a LinearLayoutCompat named items and an AppCompatTextView named title. inflate builds
 * the layout and passes its root to bind. bind looks up items and then title, and throws with the
 * resource name of the first one missing. Only after both are found does it cast the root and
 * construct the binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ViewProductExpandableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up before title, so it is the view reported when both are absent.
   */
  @NonNull
  public final LinearLayoutCompat items;

  @NonNull
  public final AppCompatTextView title;

  private ViewProductExpandableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat items, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.items = items;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it receives the addView call.
    View root = inflater.inflate(R.layout.view_product_expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductExpandableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.items;
      LinearLayoutCompat items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.title;
      // The same R.id.title can appear in other layouts, but here the view must be an
      // AppCompatTextView. The generic lookup result is assigned without a check, so a view of
      // another type fails here with ClassCastException.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewProductExpandableItemBinding((ConstraintLayout) rootView, items, title);
    }
    // Reached only through a break, with id still naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
