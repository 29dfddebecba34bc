/*
 * Holds typed references to the views of the fragment_accelerator_options_round layout: a title, a
 * description, an icon, an info image and a spinner under a ConstraintLayout root. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. bind looks up
 * each ID under the root in a fixed order and stops at the first one that is absent. It then
 * throws a NullPointerException naming that ID, so it never returns a partial binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentAcceleratorOptionsRoundBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows View to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceleratorEditRoundDescription;

  @NonNull
  public final ImageView acceleratorEditRoundIcon;

  @NonNull
  public final ImageView acceleratorEditRoundInfo;

  @NonNull
  public final Spinner acceleratorEditRoundSpinner;

  @NonNull
  public final TextView acceleratorEditRoundTitle;

  private FragmentAcceleratorOptionsRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceleratorEditRoundDescription, @NonNull ImageView acceleratorEditRoundIcon,
      @NonNull ImageView acceleratorEditRoundInfo, @NonNull Spinner acceleratorEditRoundSpinner,
      @NonNull TextView acceleratorEditRoundTitle) {
    this.rootView = rootView;
    this.acceleratorEditRoundDescription = acceleratorEditRoundDescription;
    this.acceleratorEditRoundIcon = acceleratorEditRoundIcon;
    this.acceleratorEditRoundInfo = acceleratorEditRoundInfo;
    this.acceleratorEditRoundSpinner = acceleratorEditRoundSpinner;
    this.acceleratorEditRoundTitle = acceleratorEditRoundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceleratorOptionsRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root are not applied and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceleratorOptionsRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is always
    // left to the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_accelerator_options_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceleratorOptionsRoundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw
    // below, with id still holding the ID that failed.
    missingId: {
      id = R.id.accelerator_edit_round_description;
      TextView acceleratorEditRoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRoundDescription == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_round_icon;
      ImageView acceleratorEditRoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRoundIcon == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_round_info;
      ImageView acceleratorEditRoundInfo = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRoundInfo == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_round_spinner;
      Spinner acceleratorEditRoundSpinner = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRoundSpinner == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_round_title;
      TextView acceleratorEditRoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRoundTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentAcceleratorOptionsRoundBinding((ConstraintLayout) rootView,
          acceleratorEditRoundDescription, acceleratorEditRoundIcon, acceleratorEditRoundInfo,
          acceleratorEditRoundSpinner, acceleratorEditRoundTitle);
    }
    // Example: if both the spinner and the title are absent, the checks stop at the spinner. The
    // message ends in :id/accelerator_edit_round_spinner and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
