/*
 * Binds a one-line title row: a LinearLayout root with a single title TextView. inflate adds the
 * root to the parent only when asked to, then passes it to bind.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class HintValueItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requisiteItemTitle;

  private HintValueItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requisiteItemTitle) {
    this.rootView = rootView;
    this.requisiteItemTitle = requisiteItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintValueItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintValueItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.hint_value_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintValueItemTitleBinding bind(@NonNull View rootView) {
    // With only one required view there is a single check and no labeled block. A missing title
    // throws at once, with its resource name in the message.
    int id = R.id.requisite_item_title;
    TextView requisiteItemTitle = ViewBindings.findChildViewById(rootView, id);
    if (requisiteItemTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new HintValueItemTitleBinding((LinearLayout) rootView, requisiteItemTitle);
  }
}
