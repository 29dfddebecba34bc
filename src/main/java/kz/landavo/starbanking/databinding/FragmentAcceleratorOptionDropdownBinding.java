/*
 * Binds the accelerator option dropdown, a FrameLayout root holding two Spinners. inflate creates
 * the tree and attaches it if asked, and bind requires both spinners before it builds the binding.
 * Its input and title ids are the same ones the option edit binding uses, but here both are
 * Spinners, so each binding fits only its own layout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentAcceleratorOptionDropdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a Spinner, although FragmentAcceleratorOptionEditBinding uses an edit field under the
   * same id.
   */
  @NonNull
  public final Spinner fragmentAcceleratorOptionEditInput;

  @NonNull
  public final Spinner fragmentAcceleratorOptionEditTitle;

  private FragmentAcceleratorOptionDropdownBinding(@NonNull FrameLayout rootView,
      @NonNull Spinner fragmentAcceleratorOptionEditInput,
      @NonNull Spinner fragmentAcceleratorOptionEditTitle) {
    this.rootView = rootView;
    this.fragmentAcceleratorOptionEditInput = fragmentAcceleratorOptionEditInput;
    this.fragmentAcceleratorOptionEditTitle = fragmentAcceleratorOptionEditTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceleratorOptionDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceleratorOptionDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding the view stays under this method's control. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_accelerator_option_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceleratorOptionDropdownBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.fragment_accelerator_option_edit_input;
      // A Spinner is looked up for the input first. If it is missing, the error names
      // fragment_accelerator_option_edit_input and the title is never checked.
      Spinner fragmentAcceleratorOptionEditInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionEditInput == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_option_edit_title;
      Spinner fragmentAcceleratorOptionEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionEditTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout means a root of any other type throws ClassCastException once both
      // spinners are found.
      return new FragmentAcceleratorOptionDropdownBinding((FrameLayout) rootView,
          fragmentAcceleratorOptionEditInput, fragmentAcceleratorOptionEditTitle);
    }
    // Reached only when a lookup returned null, this names the missing id in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
