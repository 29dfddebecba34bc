/*
 * Binds the dropdown view layout: a RelativeLayout root holding one name text view. inflate builds
 * the view and passes it to bind, which finds the name by ID or throws an exception naming the
 * missing ID.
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

public final class KnpPickerDrowdownViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView knpName;

  private KnpPickerDrowdownViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView knpName) {
    this.rootView = rootView;
    this.knpName = knpName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnpPickerDrowdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view is created detached and without layout params
    // specific to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnpPickerDrowdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the new root rather than the parent.
    // addView attaches it afterwards when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.knp_picker_drowdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnpPickerDrowdownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.knp_name;
      TextView knpName = ViewBindings.findChildViewById(rootView, id);
      if (knpName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new KnpPickerDrowdownViewBinding((RelativeLayout) rootView, knpName);
    }
    // This line is reached only by the break, with id still holding R.id.knp_name, and the message
    // shows that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
