/*
 * Binds a layout whose only named view is its RelativeLayout root, so successDialog and getRoot
 * refer to the same object. bind performs no child lookups and so cannot fail on a missing ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class SuccessAlertViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout successDialog;

  private SuccessAlertViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout successDialog) {
    this.rootView = rootView;
    this.successDialog = successDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessAlertViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a holder with null fields; this check makes a null
    // argument fail at once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as successDialog, so no search is made. The cast requires the root to
    // be a RelativeLayout.
    RelativeLayout successDialog = (RelativeLayout) rootView;

    return new SuccessAlertViewBinding((RelativeLayout) rootView, successDialog);
  }
}
