/*
 * Inflates or attaches to the login_fragment layout and keeps typed references to twenty-one
 * required child views under its ScrollView root. These run from the phone and password fields and
 * their TextInputLayouts to the sign-in parts, logo, header and form containers. bind looks up
 * each view by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Only when all are present does it call the private constructor. Both inflate
 * overloads end in bind, and every field points into the single tree that getRoot returns.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.LoginSlideViewGroup;
import kz.landavo.starbanking.ui.widgets.PhoneTextInputEditText;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class LoginFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ScrollView so callers get its scrolling methods without
   * a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as a TextView rather than a Button, so only the TextView API is available on it.
   */
  @NonNull
  public final TextView btnResetPwd;

  @NonNull
  public final AppCompatImageView buttonClear;

  /**
   * A FrameLayout, not a Button; its icon and title are held separately in buttonSignInIcon and
   * buttonSignInTitle.
   */
  @NonNull
  public final FrameLayout buttonSignIn;

  @NonNull
  public final AppCompatImageView buttonSignInIcon;

  @NonNull
  public final AppCompatTextView buttonSignInTitle;

  @NonNull
  public final ProgressView contentProgress;

  /**
   * editPassword is a plain AppCompatEditText while editPhone uses the PhoneTextInputEditText
   * widget, so the two input fields do not share a type.
   */
  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final PhoneTextInputEditText editPhone;

  @NonNull
  public final AppCompatImageView fragmentLoginLang;

  @NonNull
  public final RelativeLayout headerSpace;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final LoginSlideViewGroup loginFragmentContent;

  @NonNull
  public final LinearLayout loginFragmentForm;

  @NonNull
  public final FrameLayout loginFragmentFormContainer;

  @NonNull
  public final RelativeLayout loginFragmentHeaderContainer;

  @NonNull
  public final LinearLayout loginFragmentPassContent;

  @NonNull
  public final LinearLayout loginFragmentSignUpContainer;

  @NonNull
  public final TextView loginVersion;

  /**
   * TextInputLayout comes from the Material components library. The password and phone layouts are
   * kept as fields separate from the two edit texts.
   */
  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView textRegistration;

  /**
   * Arguments are positional and many share a type: four AppCompatImageViews, three LinearLayouts,
   * three TextViews, and two each of FrameLayout, RelativeLayout and TextInputLayout. A reordered
   * argument in bind therefore still compiles but binds the wrong view.
   */
  private LoginFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView btnResetPwd,
      @NonNull AppCompatImageView buttonClear, @NonNull FrameLayout buttonSignIn,
      @NonNull AppCompatImageView buttonSignInIcon, @NonNull AppCompatTextView buttonSignInTitle,
      @NonNull ProgressView contentProgress, @NonNull AppCompatEditText editPassword,
      @NonNull PhoneTextInputEditText editPhone, @NonNull AppCompatImageView fragmentLoginLang,
      @NonNull RelativeLayout headerSpace, @NonNull AppCompatImageView imageLogo,
      @NonNull LoginSlideViewGroup loginFragmentContent, @NonNull LinearLayout loginFragmentForm,
      @NonNull FrameLayout loginFragmentFormContainer,
      @NonNull RelativeLayout loginFragmentHeaderContainer,
      @NonNull LinearLayout loginFragmentPassContent,
      @NonNull LinearLayout loginFragmentSignUpContainer, @NonNull TextView loginVersion,
      @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextView textRegistration) {
    this.rootView = rootView;
    this.btnResetPwd = btnResetPwd;
    this.buttonClear = buttonClear;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignInIcon = buttonSignInIcon;
    this.buttonSignInTitle = buttonSignInTitle;
    this.contentProgress = contentProgress;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.fragmentLoginLang = fragmentLoginLang;
    this.headerSpace = headerSpace;
    this.imageLogo = imageLogo;
    this.loginFragmentContent = loginFragmentContent;
    this.loginFragmentForm = loginFragmentForm;
    this.loginFragmentFormContainer = loginFragmentFormContainer;
    this.loginFragmentHeaderContainer = loginFragmentHeaderContainer;
    this.loginFragmentPassContent = loginFragmentPassContent;
    this.loginFragmentSignUpContainer = loginFragmentSignUpContainer;
    this.loginVersion = loginVersion;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textRegistration = textRegistration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a non-null parent only shapes the root's
    // layout params. addView below does the attaching, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The twenty-one lookups follow the alphabetical order of the field names. For example, with
    // both edit_phone and text_registration missing, the exception names edit_phone.
    missingId: {
      id = R.id.btn_reset_pwd;
      TextView btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.button_clear;
      AppCompatImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      FrameLayout buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.button_sign_in_icon;
      AppCompatImageView buttonSignInIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignInIcon == null) {
        break missingId;
      }

      id = R.id.button_sign_in_title;
      AppCompatTextView buttonSignInTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignInTitle == null) {
        break missingId;
      }

      // This id is spelled contentProgress, unlike the underscored names of the other ids, so a
      // search for it in the layout must use that spelling.
      id = R.id.contentProgress;
      ProgressView contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      // A view under edit_phone that is not a PhoneTextInputEditText throws ClassCastException on
      // this assignment instead of being reported as missing.
      PhoneTextInputEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.fragment_login_lang;
      AppCompatImageView fragmentLoginLang = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginLang == null) {
        break missingId;
      }

      id = R.id.header_space;
      RelativeLayout headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.login_fragment_content;
      // The same type rule holds for each lookup: the found view must be a LoginSlideViewGroup, or
      // the assignment throws.
      LoginSlideViewGroup loginFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentContent == null) {
        break missingId;
      }

      id = R.id.login_fragment_form;
      LinearLayout loginFragmentForm = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentForm == null) {
        break missingId;
      }

      id = R.id.login_fragment_form_container;
      FrameLayout loginFragmentFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentFormContainer == null) {
        break missingId;
      }

      id = R.id.login_fragment_header_container;
      RelativeLayout loginFragmentHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentHeaderContainer == null) {
        break missingId;
      }

      id = R.id.login_fragment_pass_content;
      LinearLayout loginFragmentPassContent = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentPassContent == null) {
        break missingId;
      }

      id = R.id.login_fragment_sign_up_container;
      LinearLayout loginFragmentSignUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentSignUpContainer == null) {
        break missingId;
      }

      id = R.id.login_version;
      TextView loginVersion = ViewBindings.findChildViewById(rootView, id);
      if (loginVersion == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      // Both TextInputLayout lookups are required; a layout lacking either one ends bind with an
      // exception naming it.
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_phone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.text_registration;
      TextView textRegistration = ViewBindings.findChildViewById(rootView, id);
      if (textRegistration == null) {
        break missingId;
      }

      // The root must be a ScrollView. This cast is checked only after all twenty-one lookups
      // succeed, so a wrong root type is reported only when no view is missing.
      return new LoginFragmentBinding((ScrollView) rootView, btnResetPwd, buttonClear, buttonSignIn,
          buttonSignInIcon, buttonSignInTitle, contentProgress, editPassword, editPhone,
          fragmentLoginLang, headerSpace, imageLogo, loginFragmentContent, loginFragmentForm,
          loginFragmentFormContainer, loginFragmentHeaderContainer, loginFragmentPassContent,
          loginFragmentSignUpContainer, loginVersion, textInputLayoutPassword, textInputLayoutPhone,
          textRegistration);
    }
    // id holds the lookup that failed, and getResourceName turns it into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
