/*
 * Binds the views of the popup_default layout to typed fields, so callers reach the message, the
 * title, the editable value, its container and the remove-last image without their own
 * findViewById calls. Both inflate methods end in bind, and a caller may also pass an already
 * inflated root straight to bind. bind resolves every required id before it builds the object, so
 * a constructed binding holds five non-null child views plus the LinearLayout root. A layout
 * missing any of them produces an exception instead of a partly filled binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class PopupDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupDefaultMessage;

  @NonNull
  public final TextView popupDefaultTitle;

  @NonNull
  public final EditText popupDefaultValue;

  @NonNull
  public final FrameLayout popupDefaultValueContainer;

  @NonNull
  public final AppCompatImageView popupDefaultValueRemoveLast;

  private PopupDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupDefaultMessage, @NonNull TextView popupDefaultTitle,
      @NonNull EditText popupDefaultValue, @NonNull FrameLayout popupDefaultValueContainer,
      @NonNull AppCompatImageView popupDefaultValueRemoveLast) {
    this.rootView = rootView;
    this.popupDefaultMessage = popupDefaultMessage;
    this.popupDefaultTitle = popupDefaultTitle;
    this.popupDefaultValue = popupDefaultValue;
    this.popupDefaultValueContainer = popupDefaultValueContainer;
    this.popupDefaultValueRemoveLast = popupDefaultValueRemoveLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent only
    // supplies layout params and addView below does the attaching; this means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before each lookup so that after a break it still names the missing view; for
      // example, a layout lacking popup_default_title leaves id at R.id.popup_default_title, and
      // the message ends in id/popup_default_title.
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

      id = R.id.popup_default_value;
      EditText popupDefaultValue = ViewBindings.findChildViewById(rootView, id);
      if (popupDefaultValue == null) {
        break missingId;
      }

      id = R.id.popup_default_value_container;
      FrameLayout popupDefaultValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupDefaultValueContainer == null) {
        break missingId;
      }

      id = R.id.popup_default_value_remove_last;
      AppCompatImageView popupDefaultValueRemoveLast = ViewBindings.findChildViewById(rootView, id);
      if (popupDefaultValueRemoveLast == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PopupDefaultBinding((LinearLayout) rootView, popupDefaultMessage,
          popupDefaultTitle, popupDefaultValue, popupDefaultValueContainer,
          popupDefaultValueRemoveLast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
