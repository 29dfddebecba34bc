/*
 * Binds the fragment_change_email layout to typed fields: a button (profileChange) and a
 * StarEditText (profileEmail) under a CoordinatorLayout root. inflate creates the layout and
 * passes it to bind. bind returns an instance only when both views are found, and otherwise throws
 * with the missing ID's name.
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

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button profileChange;

  @NonNull
  public final StarEditText profileEmail;

  private FragmentChangeEmailBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is attached by
    // addView after inflation.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // Button is looked up before the text field, so if both are missing the error names
    // profile_change.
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

      return new FragmentChangeEmailBinding((CoordinatorLayout) rootView, profileChange,
          profileEmail);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
