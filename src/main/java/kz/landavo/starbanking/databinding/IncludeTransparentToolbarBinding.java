/*
 * Binds the include_transparent_toolbar layout, whose only view is its IconView root. bind needs
 * no id lookups: it casts the root and stores it as both rootView and transparentBackIcon, so
 * getRoot and that field return the same instance. Both inflate overloads delegate to bind with
 * the freshly inflated root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class IncludeTransparentToolbarBinding implements ViewBinding {
  @NonNull
  private final IconView rootView;

  @NonNull
  public final IconView transparentBackIcon;

  private IncludeTransparentToolbarBinding(@NonNull IconView rootView,
      @NonNull IconView transparentBackIcon) {
    this.rootView = rootView;
    this.transparentBackIcon = transparentBackIcon;
  }

  @Override
  @NonNull
  public IconView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, attaching happens by addView after inflation, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.include_transparent_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTransparentToolbarBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what stops a null root from yielding a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an IconView throws ClassCastException here, before any binding is
    // created.
    IconView transparentBackIcon = (IconView) rootView;

    return new IncludeTransparentToolbarBinding((IconView) rootView, transparentBackIcon);
  }
}
