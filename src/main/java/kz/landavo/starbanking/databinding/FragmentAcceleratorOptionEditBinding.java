/*
 * Binds the accelerator option edit row: a RelativeLayout root holding a focus view, an edit field
 * and a title. inflate creates the tree and hands it to bind, which requires all three by id
 * before it builds the binding. The input and title ids are the same ones the dropdown binding
 * uses, with different view classes. Binding this class to the dropdown layout would therefore
 * fail with ClassCastException, not with a missing-view error.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentAcceleratorOptionEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is typed as plain View, so any view class under this id is accepted and only its presence
   * is checked.
   */
  @NonNull
  public final View fragmentAcceleratorOptionEditFocus;

  /**
   * Under this same id the dropdown binding expects a Spinner. An AppCompatEditText is required
   * here, and any other class throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatEditText fragmentAcceleratorOptionEditInput;

  @NonNull
  public final TextView fragmentAcceleratorOptionEditTitle;

  private FragmentAcceleratorOptionEditBinding(@NonNull RelativeLayout rootView,
      @NonNull View fragmentAcceleratorOptionEditFocus,
      @NonNull AppCompatEditText fragmentAcceleratorOptionEditInput,
      @NonNull TextView fragmentAcceleratorOptionEditTitle) {
    this.rootView = rootView;
    this.fragmentAcceleratorOptionEditFocus = fragmentAcceleratorOptionEditFocus;
    this.fragmentAcceleratorOptionEditInput = fragmentAcceleratorOptionEditInput;
    this.fragmentAcceleratorOptionEditTitle = fragmentAcceleratorOptionEditTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceleratorOptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created with no parent and no attachment, so the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceleratorOptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. The explicit addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accelerator_option_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceleratorOptionEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The focus view is checked first. A layout without it fails here, before the input or the
      // title is looked at.
      id = R.id.fragment_accelerator_option_edit_focus;
      View fragmentAcceleratorOptionEditFocus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionEditFocus == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_option_edit_input;
      AppCompatEditText fragmentAcceleratorOptionEditInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionEditInput == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_option_edit_title;
      TextView fragmentAcceleratorOptionEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionEditTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, so a wrong root type is only reported after all
      // three children exist.
      return new FragmentAcceleratorOptionEditBinding((RelativeLayout) rootView,
          fragmentAcceleratorOptionEditFocus, fragmentAcceleratorOptionEditInput,
          fragmentAcceleratorOptionEditTitle);
    }
    // This converts the id that failed into its resource name, so the NullPointerException message
    // shows which of the three views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
