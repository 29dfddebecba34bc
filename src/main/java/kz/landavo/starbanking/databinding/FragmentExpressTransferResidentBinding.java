/*
 * Binds the two text views of the fragment_express_transfer_resident layout, whose root is a
 * LinearLayoutCompat. Inflation goes through the three-argument inflate into bind. bind looks up
 * fragment_urgent_transfer_not_resident first and fragment_urgent_transfer_resident second, and
 * builds the binding only if both are present.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentExpressTransferResidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentUrgentTransferNotResident;

  @NonNull
  public final TextView fragmentUrgentTransferResident;

  private FragmentExpressTransferResidentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentUrgentTransferNotResident,
      @NonNull TextView fragmentUrgentTransferResident) {
    this.rootView = rootView;
    this.fragmentUrgentTransferNotResident = fragmentUrgentTransferNotResident;
    this.fragmentUrgentTransferResident = fragmentUrgentTransferResident;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressTransferResidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressTransferResidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachment happens below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_express_transfer_resident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressTransferResidentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If both views are absent, the break happens at the first lookup, so the message names
    // fragment_urgent_transfer_not_resident and never the second id.
    missingId: {
      id = R.id.fragment_urgent_transfer_not_resident;
      TextView fragmentUrgentTransferNotResident = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferNotResident == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_resident;
      TextView fragmentUrgentTransferResident = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferResident == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here even after both lookups succeed.
      return new FragmentExpressTransferResidentBinding((LinearLayoutCompat) rootView,
          fragmentUrgentTransferNotResident, fragmentUrgentTransferResident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
