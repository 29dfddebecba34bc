/*
 * Binds the include_divider layout with no child fields, keeping only the view passed to bind as
 * its root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kz.landavo.starbanking.R;

public final class IncludeDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent. bind then receives parent, so
    // getRoot returns that container, not a view from the divider layout itself.
    inflater.inflate(R.layout.include_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeDividerBinding bind(@NonNull View rootView) {
    // bind checks only for null and does no ID lookup, so it accepts any non-null view as the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeDividerBinding(rootView);
  }
}
