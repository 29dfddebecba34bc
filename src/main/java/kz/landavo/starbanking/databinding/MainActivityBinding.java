/*
 * Inflates or attaches to the main_activity layout and keeps typed references to the FrameLayout
 * with id fragment_container and to a BottomNavigationView, under a CoordinatorLayout root. bind
 * looks up both by id and throws with the name of the first missing id. Otherwise it builds the
 * binding, and both inflate overloads end in bind.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kz.landavo.starbanking.R;

public final class MainActivityBinding implements ViewBinding {
  /**
   * getRoot returns this with its CoordinatorLayout type, so it can be handed on as the content
   * view without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView mainActivityNavigation;

  private MainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull BottomNavigationView mainActivityNavigation) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainActivityNavigation = mainActivityNavigation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. addView below attaches and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // fragment_container is checked first, so with both views missing the message names
    // fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_activity_navigation;
      // A view under this id that is not a BottomNavigationView throws ClassCastException here
      // instead of being reported as missing.
      BottomNavigationView mainActivityNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityNavigation == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CoordinatorLayout.
      return new MainActivityBinding((CoordinatorLayout) rootView, fragmentContainer,
          mainActivityNavigation);
    }
    // Reached only by a break, with id holding the failed lookup whose resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
