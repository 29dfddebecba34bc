/*
 * Binds contact_title_item, a LinearLayout with one required TextView, to a typed field. With only
 * one view to find, bind checks it inline and throws at once instead of breaking out of a labeled
 * block. The inflate overloads reach bind after inflating the layout.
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

public final class ContactTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactTitleItem;

  private ContactTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactTitleItem) {
    this.rootView = rootView;
    this.contactTitleItem = contactTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView after a detached inflate keeps the LinearLayout, not the parent, as the
    // view passed to bind; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTitleItemBinding bind(@NonNull View rootView) {
    // The only id this layout needs; if it is absent, the message carries its resource name,
    // resolved from this same id.
    int id = R.id.contact_title_item;
    TextView contactTitleItem = ViewBindings.findChildViewById(rootView, id);
    if (contactTitleItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the root is not a LinearLayout, after the text view was already
    // found.
    return new ContactTitleItemBinding((LinearLayout) rootView, contactTitleItem);
  }
}
