/*
 * Gives typed access to the eleven child views of a security_fragment layout, whose root is a
 * CoordinatorLayout. The two inflate overloads inflate the layout, optionally attach it to a
 * parent, and pass the new view to bind. bind is the only path to the private constructor: it
 * looks up each child by ID in a fixed order and stops at the first miss. A miss becomes a
 * NullPointerException carrying that ID's resource name, so a returned instance always has all
 * eleven fields set. Callers use the public fields for the individual controls and getRoot for the
 * whole layout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch;

public final class SecurityFragmentBinding implements ViewBinding {
  /**
   * Only readable through getRoot, typed as CoordinatorLayout, so callers get the concrete root
   * class without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout securityAdditionalContainer;

  @NonNull
  public final RelativeLayout securityAuthPin;

  @NonNull
  public final AppCompatImageView securityAuthPinIcon;

  @NonNull
  public final TextView securityAuthPinSwitcherText;

  @NonNull
  public final TextView securityAuthPinText;

  /**
   * Typed as the app's IgnorableSwitch; bind assigns the found view to this type, so the layout
   * must declare that class for this ID.
   */
  @NonNull
  public final IgnorableSwitch securityAuthTouchId;

  @NonNull
  public final LinearLayout securityBlockLogin;

  @NonNull
  public final LinearLayout securityChangeCodeWord;

  @NonNull
  public final LinearLayout securityChangePass;

  @NonNull
  public final LinearLayout securityDeviceController;

  @NonNull
  public final LinearLayout securityFastAuthContainer;

  /**
   * Private constructor; bind supplies all eleven references in the field order after checking
   * each for null.
   */
  private SecurityFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout securityAdditionalContainer,
      @NonNull RelativeLayout securityAuthPin,
      @NonNull AppCompatImageView securityAuthPinIcon, @NonNull TextView securityAuthPinSwitcherText,
      @NonNull TextView securityAuthPinText, @NonNull IgnorableSwitch securityAuthTouchId,
      @NonNull LinearLayout securityBlockLogin, @NonNull LinearLayout securityChangeCodeWord,
      @NonNull LinearLayout securityChangePass, @NonNull LinearLayout securityDeviceController,
      @NonNull LinearLayout securityFastAuthContainer) {
    this.rootView = rootView;
    this.securityAdditionalContainer = securityAdditionalContainer;
    this.securityAuthPin = securityAuthPin;
    this.securityAuthPinIcon = securityAuthPinIcon;
    this.securityAuthPinSwitcherText = securityAuthPinSwitcherText;
    this.securityAuthPinText = securityAuthPinText;
    this.securityAuthTouchId = securityAuthTouchId;
    this.securityBlockLogin = securityBlockLogin;
    this.securityChangeCodeWord = securityChangeCodeWord;
    this.securityChangePass = securityChangePass;
    this.securityDeviceController = securityDeviceController;
    this.securityFastAuthContainer = securityFastAuthContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent is used, so the caller must attach getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false and the view is added to it in a separate step, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.security_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below is followed by a null check that breaks out of this block; a break skips
    // the constructor and lands on the throw, so the return needs all eleven lookups to succeed.
    missingId: {
      // Assigning id before each lookup leaves it holding the failing ID after a break, which is
      // what the error message reports.
      id = R.id.security_additional_container;
      // findChildViewById is generic, so each result is cast to the declared local type on
      // assignment; a view of another type under that ID throws ClassCastException instead of
      // returning null.
      LinearLayout securityAdditionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityAdditionalContainer == null) {
        break missingId;
      }

      id = R.id.security_auth_pin;
      RelativeLayout securityAuthPin = ViewBindings.findChildViewById(rootView, id);
      if (securityAuthPin == null) {
        break missingId;
      }

      id = R.id.security_auth_pin_icon;
      AppCompatImageView securityAuthPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (securityAuthPinIcon == null) {
        break missingId;
      }

      id = R.id.security_auth_pin_switcher_text;
      TextView securityAuthPinSwitcherText = ViewBindings.findChildViewById(rootView, id);
      if (securityAuthPinSwitcherText == null) {
        break missingId;
      }

      id = R.id.security_auth_pin_text;
      TextView securityAuthPinText = ViewBindings.findChildViewById(rootView, id);
      if (securityAuthPinText == null) {
        break missingId;
      }

      id = R.id.security_auth_touch_id;
      // IgnorableSwitch is checked like the other views; a missing switch with this ID stops the
      // binding here and the later five IDs are never looked up.
      IgnorableSwitch securityAuthTouchId = ViewBindings.findChildViewById(rootView, id);
      if (securityAuthTouchId == null) {
        break missingId;
      }

      id = R.id.security_block_login;
      LinearLayout securityBlockLogin = ViewBindings.findChildViewById(rootView, id);
      if (securityBlockLogin == null) {
        break missingId;
      }

      id = R.id.security_change_code_word;
      LinearLayout securityChangeCodeWord = ViewBindings.findChildViewById(rootView, id);
      if (securityChangeCodeWord == null) {
        break missingId;
      }

      id = R.id.security_change_pass;
      LinearLayout securityChangePass = ViewBindings.findChildViewById(rootView, id);
      if (securityChangePass == null) {
        break missingId;
      }

      id = R.id.security_device_controller;
      LinearLayout securityDeviceController = ViewBindings.findChildViewById(rootView, id);
      if (securityDeviceController == null) {
        break missingId;
      }

      id = R.id.security_fast_auth_container;
      LinearLayout securityFastAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityFastAuthContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // CoordinatorLayout, even after all eleven children were found.
      return new SecurityFragmentBinding((CoordinatorLayout) rootView, securityAdditionalContainer,
          securityAuthPin, securityAuthPinIcon, securityAuthPinSwitcherText, securityAuthPinText,
          securityAuthTouchId, securityBlockLogin, securityChangeCodeWord, securityChangePass,
          securityDeviceController, securityFastAuthContainer);
    }
    // Worked case: if the first six views exist but security_block_login does not, id is
    // R.id.security_block_login at the break, and the message ends with a resource name of the
    // form package:id/security_block_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
