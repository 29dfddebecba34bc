/*
 * Binds change_pin_code_fragment, a FrameLayout root holding an IgnorableSwitch and a
 * LinearLayout, into typed fields. The inflate overloads inflate the layout and hand its root to
 * bind. bind requires both children and throws, naming the first one absent; otherwise the binding
 * holds the root and both children for its whole life.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch;

public final class ChangePinCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null once constructed, because bind throws before reaching the constructor when this
   * lookup fails.
   */
  @NonNull
  public final IgnorableSwitch changePinCodeSwitch;

  /**
   * Held only as a LinearLayout; none of its own children are exposed through this binding.
   */
  @NonNull
  public final LinearLayout securityChangePass;

  private ChangePinCodeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull IgnorableSwitch changePinCodeSwitch, @NonNull LinearLayout securityChangePass) {
    this.rootView = rootView;
    this.changePinCodeSwitch = changePinCodeSwitch;
    this.securityChangePass = securityChangePass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePinCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePinCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView rather than by the inflater, so bind gets the fragment root
    // and not the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.change_pin_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePinCodeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The switch is looked up before the LinearLayout, so when both are absent only
      // change_pin_code_switch appears in the message.
      id = R.id.change_pin_code_switch;
      IgnorableSwitch changePinCodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (changePinCodeSwitch == null) {
        break missingId;
      }

      id = R.id.security_change_pass;
      LinearLayout securityChangePass = ViewBindings.findChildViewById(rootView, id);
      if (securityChangePass == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a FrameLayout.
      return new ChangePinCodeFragmentBinding((FrameLayout) rootView, changePinCodeSwitch,
          securityChangePass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
