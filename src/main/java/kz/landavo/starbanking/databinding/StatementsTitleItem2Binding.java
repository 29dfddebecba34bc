/*
 * Wraps the statements_title_item_2 layout, whose root FrameLayout is the only view the binding
 * exposes, so no child view is looked up by id. inflate reads the layout, attaches it on request
 * and passes the root to bind.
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

public final class StatementsTitleItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StatementsTitleItem2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementsTitleItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementsTitleItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statements_title_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementsTitleItem2Binding bind(@NonNull View rootView) {
    // The null check comes first, so a null root fails with the message rootView instead of at the
    // cast; a root that is not a FrameLayout makes the cast throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StatementsTitleItem2Binding((FrameLayout) rootView);
  }
}
