/*
 * Wraps the wheel date picker layout, whose root is a LinearLayoutCompat, and exposes its done
 * TextView and hour-and-minute wheel. The inflate overloads inflate without attaching, optionally
 * add the root to the parent, then hand it to bind, which can also be used on a tree that is
 * already inflated.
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
import kz.landavo.starbanking.ui.screens.cash_order.wheelPicker.WheelHourAndMinute;

public final class FragmentWheelDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final WheelHourAndMinute timeWheel;

  private FragmentWheelDatePickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView done, @NonNull WheelHourAndMinute timeWheel) {
    this.rootView = rootView;
    this.done = done;
    this.timeWheel = timeWheel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wheel_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run for done first, then time_wheel. Whichever is missing first leaves its ID in id,
    // and after the break getResourceName turns it into a readable name for the
    // NullPointerException.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.time_wheel;
      WheelHourAndMinute timeWheel = ViewBindings.findChildViewById(rootView, id);
      if (timeWheel == null) {
        break missingId;
      }

      // Binding a view whose root is not a LinearLayoutCompat throws ClassCastException at this
      // cast, even when both children were found.
      return new FragmentWheelDatePickerBinding((LinearLayoutCompat) rootView, done, timeWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
