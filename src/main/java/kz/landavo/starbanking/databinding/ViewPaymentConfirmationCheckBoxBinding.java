/*
 * Wraps the view_payment_confirmation_check_box layout, whose root is itself the only bound view,
 * an HtmlCheckBox. inflate creates the layout and passes it to bind, which rejects a null root and
 * casts it to build the binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.uikit.view.HtmlCheckBox;

public final class ViewPaymentConfirmationCheckBoxBinding implements ViewBinding {
  @NonNull
  private final HtmlCheckBox rootView;

  /**
   * Refers to the same object as rootView. The layout has no children to look up, so this public
   * field is how callers reach the check box.
   */
  @NonNull
  public final HtmlCheckBox viewPaymentConfirmationCheckBox;

  private ViewPaymentConfirmationCheckBoxBinding(@NonNull HtmlCheckBox rootView,
      @NonNull HtmlCheckBox viewPaymentConfirmationCheckBox) {
    this.rootView = rootView;
    this.viewPaymentConfirmationCheckBox = viewPaymentConfirmationCheckBox;
  }

  @Override
  @NonNull
  public HtmlCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentConfirmationCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentConfirmationCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still resolves the root's layout params for that
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_payment_confirmation_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentConfirmationCheckBoxBinding bind(@NonNull View rootView) {
    // The only check in bind. A single-view layout has no child ids to look up, so a null root is
    // the one missing-view case.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other type, for example when bind is given a
    // view inflated from a different layout.
    HtmlCheckBox viewPaymentConfirmationCheckBox = (HtmlCheckBox) rootView;

    return new ViewPaymentConfirmationCheckBoxBinding((HtmlCheckBox) rootView,
        viewPaymentConfirmationCheckBox);
  }
}
