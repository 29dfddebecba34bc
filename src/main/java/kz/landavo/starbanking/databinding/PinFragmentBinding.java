/*
 * Binds the pin_fragment layout: a CoordinatorLayout root with a PIN edit text and a FrameLayout
 * whose ID is root. bind looks up both children and throws a NullPointerException naming whichever
 * is missing first.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class PinFragmentBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it is distinct from the public root field below.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText pinEditText;

  /**
   * Child FrameLayout found by the ID R.id.root, not the top-level view; getRoot returns the
   * CoordinatorLayout instead.
   */
  @NonNull
  public final FrameLayout root;

  private PinFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText pinEditText, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.pinEditText = pinEditText;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated top-level view, passed on to bind. Attaching happens only
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin_edit_text;
      AppCompatEditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      // findChildViewById searches below the top-level view, so this matches a child with this ID,
      // never the CoordinatorLayout itself.
      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Throws ClassCastException if the top-level view is not a CoordinatorLayout.
      return new PinFragmentBinding((CoordinatorLayout) rootView, pinEditText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
