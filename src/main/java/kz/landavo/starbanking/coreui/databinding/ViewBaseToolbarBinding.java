/*
 * Binds the view_base_toolbar layout, whose root Toolbar is also exposed as viewBaseToolbar;
 * inflate builds the view, optionally adds it to parent, and hands its root to bind.
 */
package kz.landavo.starbanking.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.coreui.R;

public final class ViewBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar viewBaseToolbar;

  private ViewBaseToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar viewBaseToolbar) {
    this.rootView = rootView;
    this.viewBaseToolbar = viewBaseToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflated Toolbar correct layout params while
    // returning it rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.view_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseToolbarBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar viewBaseToolbar = (Toolbar) rootView;

    return new ViewBaseToolbarBinding((Toolbar) rootView, viewBaseToolbar);
  }
}
