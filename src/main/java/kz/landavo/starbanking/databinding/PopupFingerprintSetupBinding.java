/*
 * Binds the popup_fingerprint_setup layout's LinearLayout root and its title and message
 * TextViews; both inflate paths finish in bind, which checks both ids before constructing the
 * binding.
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

public final class PopupFingerprintSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field uses the same popup_default_message id that PopupDefaultBinding looks up; each
   * lookup is confined to the given root, so the shared id only matters within one inflated
   * layout.
   */
  @NonNull
  public final TextView popupDefaultMessage;

  @NonNull
  public final TextView popupDefaultTitle;

  private PopupFingerprintSetupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupDefaultMessage, @NonNull TextView popupDefaultTitle) {
    this.rootView = rootView;
    this.popupDefaultMessage = popupDefaultMessage;
    this.popupDefaultTitle = popupDefaultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFingerprintSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFingerprintSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call and the optional addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_fingerprint_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFingerprintSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message is checked first, so if both views are missing the exception names only
      // popup_default_message.
      id = R.id.popup_default_message;
      TextView popupDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupDefaultMessage == null) {
        break missingId;
      }

      id = R.id.popup_default_title;
      TextView popupDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupDefaultTitle == null) {
        break missingId;
      }

      return new PopupFingerprintSetupBinding((LinearLayout) rootView, popupDefaultMessage,
          popupDefaultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
