/*
 * Binds a layout that is inflated straight into a caller-supplied parent and exposes its single
 * text view. The parent itself becomes the binding's root, so getRoot returns the container rather
 * than a view created by the layout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ViewCardDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  /**
   * rootView is the parent passed to inflate, not a view from the layout, so it is held as a plain
   * View.
   */
  private ViewCardDetailsInfoBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload: this layout is only inflated into an existing container.
   */
  @NonNull
  public static ViewCardDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent for
    // the text view.
    inflater.inflate(R.layout.view_card_details_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCardDetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    // A missing text view breaks out of this block with id still set, so the message below can
    // name it.
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewCardDetailsInfoBinding(rootView, textView);
    }
    // Reached only when the text view is absent from the parent's hierarchy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
