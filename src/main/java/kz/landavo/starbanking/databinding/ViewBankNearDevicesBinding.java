/*
 * Wraps the bank devices layout, whose root is a BankDevicesView with no child views bound, so the
 * binding holds just that typed root. Both inflate overloads funnel into bind.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.more.bank_near.devices.BankDevicesView;

public final class ViewBankNearDevicesBinding implements ViewBinding {
  @NonNull
  private final BankDevicesView rootView;

  private ViewBankNearDevicesBinding(@NonNull BankDevicesView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BankDevicesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBankNearDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBankNearDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false; adding to the parent
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bank_near_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBankNearDevicesBinding bind(@NonNull View rootView) {
    // Guards the one input bind uses, since no child lookups follow; the cast below throws
    // ClassCastException for any view that is not a BankDevicesView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBankNearDevicesBinding((BankDevicesView) rootView);
  }
}
