/*
 * Binds the item_deposit_term layout, rooted in a LinearLayout, to its single TextView. bind
 * throws a NullPointerException naming deposit_term_tv when that view is absent.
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

public final class ItemDepositTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView depositTermTv;

  private ItemDepositTermBinding(@NonNull LinearLayout rootView,
      @NonNull TextView depositTermTv) {
    this.rootView = rootView;
    this.depositTermTv = depositTermTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, if given, only lends layout parameters,
    // and addView needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deposit_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositTermBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // With only one lookup, the throw below can only ever name deposit_term_tv.
    missingId: {
      id = R.id.deposit_term_tv;
      TextView depositTermTv = ViewBindings.findChildViewById(rootView, id);
      if (depositTermTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDepositTermBinding((LinearLayout) rootView, depositTermTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
