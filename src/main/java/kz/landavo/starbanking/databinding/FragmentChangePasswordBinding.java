/*
 * Binds the fragment_change_password layout to typed fields: a change button, three StarEditText
 * fields for the old, new and repeated password, and two image-and-text pairs for password
 * requirements. inflate creates the layout and passes its root to bind. bind finds all eight
 * children by ID, in the order the constructor takes them, and throws on the first one missing.
 * The root must be a CoordinatorLayout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.StarEditText;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final StarEditText etNewPass;

  @NonNull
  public final StarEditText etOldPass;

  @NonNull
  public final StarEditText etRepeatPass;

  /**
   * The requirement rows come as image-and-text pairs, first and second, each bound from its own
   * ID, so code that updates one row reaches both of its views here.
   */
  @NonNull
  public final AppCompatImageView requirementsFirstImage;

  @NonNull
  public final TextView requirementsFirstText;

  @NonNull
  public final AppCompatImageView requirementsSecondImage;

  @NonNull
  public final TextView requirementsSecondText;

  /**
   * Only bind calls this, with all eight views non-null and the root already cast.
   */
  private FragmentChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button changePassword, @NonNull StarEditText etNewPass,
      @NonNull StarEditText etOldPass, @NonNull StarEditText etRepeatPass,
      @NonNull AppCompatImageView requirementsFirstImage,
      @NonNull TextView requirementsFirstText,
      @NonNull AppCompatImageView requirementsSecondImage,
      @NonNull TextView requirementsSecondText) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.etNewPass = etNewPass;
    this.etOldPass = etOldPass;
    this.etRepeatPass = etRepeatPass;
    this.requirementsFirstImage = requirementsFirstImage;
    this.requirementsFirstText = requirementsFirstText;
    this.requirementsSecondImage = requirementsSecondImage;
    this.requirementsSecondText = requirementsSecondText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the addView call; otherwise the root
    // is returned unattached.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in sequence; the first null breaks out with id still holding its ID. With
    // both requirement images missing, for example, the message names requirements_first_image.
    missingId: {
      id = R.id.change_password;
      Button changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.et_new_pass;
      StarEditText etNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.et_old_pass;
      StarEditText etOldPass = ViewBindings.findChildViewById(rootView, id);
      if (etOldPass == null) {
        break missingId;
      }

      id = R.id.et_repeat_pass;
      StarEditText etRepeatPass = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPass == null) {
        break missingId;
      }

      id = R.id.requirements_first_image;
      AppCompatImageView requirementsFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (requirementsFirstImage == null) {
        break missingId;
      }

      id = R.id.requirements_first_text;
      TextView requirementsFirstText = ViewBindings.findChildViewById(rootView, id);
      if (requirementsFirstText == null) {
        break missingId;
      }

      id = R.id.requirements_second_image;
      AppCompatImageView requirementsSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (requirementsSecondImage == null) {
        break missingId;
      }

      id = R.id.requirements_second_text;
      TextView requirementsSecondText = ViewBindings.findChildViewById(rootView, id);
      if (requirementsSecondText == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a CoordinatorLayout.
      return new FragmentChangePasswordBinding((CoordinatorLayout) rootView, changePassword,
          etNewPass, etOldPass, etRepeatPass, requirementsFirstImage, requirementsFirstText,
          requirementsSecondImage, requirementsSecondText);
    }
    // The resource name lookup runs only on failure, so the success path reads nothing from
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
