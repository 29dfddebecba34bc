/*
 * Binds the pass_code_fragment layout: a CoordinatorLayout root holding a logo, a title, a
 * subtitle, a LinearLayout dots hint, a remove button and a NumPadView keyboard. inflate builds
 * the views and calls bind. bind takes the root itself as coordinator and looks up the six
 * children by ID before the private constructor stores them. If any of those children is missing,
 * bind throws instead of returning a partly filled instance.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.keyboard.NumPadView;

@SuppressWarnings("all")
public final class PassCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same CoordinatorLayout as rootView; bind assigns both from casts of the one root
   * view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout passcodeFragmentDotsHint;

  /**
   * Custom keypad view; like the other fields, it is guaranteed non-null once bind returns.
   */
  @NonNull
  public final NumPadView passcodeFragmentKeyboard;

  @NonNull
  public final AppCompatImageView passcodeFragmentLogo;

  @NonNull
  public final AppCompatImageView passcodeFragmentRemoveBtn;

  @NonNull
  public final TextView passcodeFragmentSubtitle;

  @NonNull
  public final TextView passcodeFragmentTitle;

  private PassCodeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout passcodeFragmentDotsHint,
      @NonNull NumPadView passcodeFragmentKeyboard, @NonNull AppCompatImageView passcodeFragmentLogo,
      @NonNull AppCompatImageView passcodeFragmentRemoveBtn,
      @NonNull TextView passcodeFragmentSubtitle, @NonNull TextView passcodeFragmentTitle) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.passcodeFragmentDotsHint = passcodeFragmentDotsHint;
    this.passcodeFragmentKeyboard = passcodeFragmentKeyboard;
    this.passcodeFragmentLogo = passcodeFragmentLogo;
    this.passcodeFragmentRemoveBtn = passcodeFragmentRemoveBtn;
    this.passcodeFragmentSubtitle = passcodeFragmentSubtitle;
    this.passcodeFragmentTitle = passcodeFragmentTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only attach step. Calling
    // with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.pass_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassCodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before a missing child could be reported.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // id is set before each lookup so that a break leaves it on the first view not found,
      // starting with the dots hint.
      id = R.id.passcode_fragment_dots_hint;
      LinearLayout passcodeFragmentDotsHint = ViewBindings.findChildViewById(rootView, id);
      if (passcodeFragmentDotsHint == null) {
        break missingId;
      }

      id = R.id.passcode_fragment_keyboard;
      NumPadView passcodeFragmentKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (passcodeFragmentKeyboard == null) {
        break missingId;
      }

      id = R.id.passcode_fragment_logo;
      AppCompatImageView passcodeFragmentLogo = ViewBindings.findChildViewById(rootView, id);
      if (passcodeFragmentLogo == null) {
        break missingId;
      }

      id = R.id.passcode_fragment_remove_btn;
      AppCompatImageView passcodeFragmentRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (passcodeFragmentRemoveBtn == null) {
        break missingId;
      }

      id = R.id.passcode_fragment_subtitle;
      TextView passcodeFragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (passcodeFragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.passcode_fragment_title;
      TextView passcodeFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (passcodeFragmentTitle == null) {
        break missingId;
      }

      // rootView and coordinator receive the same object; this second cast repeats the first and
      // cannot fail at this point.
      return new PassCodeFragmentBinding((CoordinatorLayout) rootView, coordinator,
          passcodeFragmentDotsHint, passcodeFragmentKeyboard, passcodeFragmentLogo,
          passcodeFragmentRemoveBtn, passcodeFragmentSubtitle, passcodeFragmentTitle);
    }
    // Converts the failing ID to its resource name for the exception text. For example, it reports
    // passcode_fragment_keyboard when the keypad is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
