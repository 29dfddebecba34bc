/*
 * Wraps a layout whose root FrameLayout is itself the fragment container, so bind does no child
 * lookup and cannot fail on a missing ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // This is the only failure check: a null root throws here, because there is no child ID to
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container and the root are the same object. A root that is not a FrameLayout throws
    // ClassCastException on this cast.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new FragmentActivityBinding((FrameLayout) rootView, fragmentContainer);
  }
}
