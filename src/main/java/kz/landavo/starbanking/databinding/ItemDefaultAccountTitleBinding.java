/*
 * Binds the item_default_account_title layout, which is one TextView with no children, so the root
 * and the single field refer to the same view.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class ItemDefaultAccountTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemDefaultAccountTitle;

  private ItemDefaultAccountTitleBinding(@NonNull TextView rootView,
      @NonNull TextView itemDefaultAccountTitle) {
    this.rootView = rootView;
    this.itemDefaultAccountTitle = itemDefaultAccountTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultAccountTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultAccountTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done manually and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_default_account_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultAccountTitleBinding bind(@NonNull View rootView) {
    // Run-time check for the @NonNull parameter: a null root fails here with the message rootView,
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast, with no child search, so a root that is not a TextView throws
    // ClassCastException.
    TextView itemDefaultAccountTitle = (TextView) rootView;

    return new ItemDefaultAccountTitleBinding((TextView) rootView, itemDefaultAccountTitle);
  }
}
