/*
 * Binds the dropdown view layout, whose RelativeLayout root holds one name text view. inflate
 * builds the view and passes it to bind, which finds the name by ID or throws an exception naming
 * the missing ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class KbePickerDrowdownViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView kbeName;

  private KbePickerDrowdownViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView kbeName) {
    this.rootView = rootView;
    this.kbeName = kbeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbePickerDrowdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching creates the view detached, without layout params specific to
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbePickerDrowdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so that the call returns the new root. When the caller asks
    // for attaching, addView does it afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.kbe_picker_drowdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbePickerDrowdownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kbe_name;
      TextView kbeName = ViewBindings.findChildViewById(rootView, id);
      if (kbeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new KbePickerDrowdownViewBinding((RelativeLayout) rootView, kbeName);
    }
    // This line is reached only by the break. getResourceName turns the failed ID into a
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
