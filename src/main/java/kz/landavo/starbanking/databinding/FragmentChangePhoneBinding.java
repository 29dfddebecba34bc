/*
 * Binds the fragment_change_phone layout to a button (profileChange) and a StarEditText
 * (profileEmail) under a CoordinatorLayout root. It uses the same two IDs, profile_change and
 * profile_email, as FragmentChangeEmailBinding, but inflates a different layout. inflate builds
 * the layout and calls bind, which throws if either view is missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.StarEditText;

public final class FragmentChangePhoneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button profileChange;

  /**
   * Bound from R.id.profile_email in this layout; the field name follows that ID.
   */
  @NonNull
  public final StarEditText profileEmail;

  private FragmentChangePhoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button profileChange, @NonNull StarEditText profileEmail) {
    this.rootView = rootView;
    this.profileChange = profileChange;
    this.profileEmail = profileEmail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    // profile_change is checked first, so it is the ID reported when both views are absent.
    missingId: {
      id = R.id.profile_change;
      Button profileChange = ViewBindings.findChildViewById(rootView, id);
      if (profileChange == null) {
        break missingId;
      }

      id = R.id.profile_email;
      StarEditText profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      return new FragmentChangePhoneBinding((CoordinatorLayout) rootView, profileChange,
          profileEmail);
    }
    // id is always the ID of the failed lookup here, because this code is reached only by breaking
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
