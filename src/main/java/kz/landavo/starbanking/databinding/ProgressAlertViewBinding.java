/*
 * Binds progress_alert_view, a layout that consists of a FullProgressView alone, with no children
 * looked up. bind does no id search: it checks for null and casts, so getRoot and progressDialog
 * return the same object.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class ProgressAlertViewBinding implements ViewBinding {
  @NonNull
  private final FullProgressView rootView;

  @NonNull
  public final FullProgressView progressDialog;

  private ProgressAlertViewBinding(@NonNull FullProgressView rootView,
      @NonNull FullProgressView progressDialog) {
    this.rootView = rootView;
    this.progressDialog = progressDialog;
  }

  @Override
  @NonNull
  public FullProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.progress_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressAlertViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null views would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FullProgressView progressDialog = (FullProgressView) rootView;
    return new ProgressAlertViewBinding((FullProgressView) rootView, progressDialog);
  }
}
