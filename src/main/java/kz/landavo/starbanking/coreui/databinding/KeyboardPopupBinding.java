/*
 * Binds the keyboard_popup layout, whose root FrameLayout doubles as keyResizeContainer, so both
 * fields reference the same view; inflate builds it and bind wraps it.
 */
package kz.landavo.starbanking.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.coreui.R;

public final class KeyboardPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout keyResizeContainer;

  private KeyboardPopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout keyResizeContainer) {
    this.rootView = rootView;
    this.keyResizeContainer = keyResizeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_popup, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it;
    // inflation itself passes false so the returned view is the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPopupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout keyResizeContainer = (FrameLayout) rootView;

    return new KeyboardPopupBinding((FrameLayout) rootView, keyResizeContainer);
  }
}
