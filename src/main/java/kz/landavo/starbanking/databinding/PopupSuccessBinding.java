/*
 * Wraps the popup_success layout, whose RelativeLayout root holds one required TextView,
 * popupSuccessText; inflate routes into bind, which throws a NullPointerException naming the id if
 * that view is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class PopupSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupSuccessText;

  private PopupSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView popupSuccessText) {
    this.rootView = rootView;
    this.popupSuccessText = popupSuccessText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popup_success_text;
      TextView popupSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (popupSuccessText == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a RelativeLayout.
      return new PopupSuccessBinding((RelativeLayout) rootView, popupSuccessText);
    }
    // getResourceName turns the int id back into its package:type/entry form, so the message gives
    // the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
