/*
 * Binds the fragment_progress layout, whose root is a FullProgressView with no bound children;
 * inflate builds the view and bind just casts and wraps the root.
 */
package kz.landavo.starbanking.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.coreui.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final FullProgressView rootView;

  private FragmentProgressBinding(@NonNull FullProgressView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FullProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, so the
    // returned root is the inflated view.
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException here means the layout's root is not a FullProgressView.
    return new FragmentProgressBinding((FullProgressView) rootView);
  }
}
