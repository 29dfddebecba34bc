/*
 * Binds a device list screen: a CoordinatorLayout containing a recycler view of devices and an
 * info text. inflate creates the layout detached and adds it to the parent only when asked. bind
 * resolves rv_devices, then tv_info, and raises a NullPointerException naming the first missing
 * id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class DeviceControllerFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only the view reference is stored; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvInfo;

  private DeviceControllerFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvDevices, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.rvDevices = rvDevices;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceControllerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceControllerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the CoordinatorLayout itself reaches bind. When attachToParent is true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.device_controller_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceControllerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rv_devices is missing, tv_info is never searched and the message names rv_devices.
    missingId: {
      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new DeviceControllerFragmentBinding((CoordinatorLayout) rootView, rvDevices, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
