/*
 * Holds typed references to a RelativeLayout row from the requisite_picker_drowdown_view layout:
 * an image view plus name and subtitle text views. Instances come either from inflate, which
 * builds the row detached, optionally attaches it, and then binds it, or from bind on an existing
 * row. bind checks the three children in order and throws a NullPointerException that names the
 * first ID it cannot find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class RequisitePickerDrowdownViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView requisitePaysys;

  @NonNull
  public final TextView requisitePickerName;

  @NonNull
  public final TextView requisitePickerSubtitle;

  private RequisitePickerDrowdownViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView requisitePaysys, @NonNull TextView requisitePickerName,
      @NonNull TextView requisitePickerSubtitle) {
    this.rootView = rootView;
    this.requisitePaysys = requisitePaysys;
    this.requisitePickerName = requisitePickerName;
    this.requisitePickerSubtitle = requisitePickerSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequisitePickerDrowdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequisitePickerDrowdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is the row itself. addView attaches it
    // only when attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.requisite_picker_drowdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequisitePickerDrowdownViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups: image, name, subtitle. If the name and subtitle are both absent, the error
    // names requisite_picker_name, because that check breaks out first.
    missingId: {
      id = R.id.requisite_paysys;
      AppCompatImageView requisitePaysys = ViewBindings.findChildViewById(rootView, id);
      if (requisitePaysys == null) {
        break missingId;
      }

      id = R.id.requisite_picker_name;
      TextView requisitePickerName = ViewBindings.findChildViewById(rootView, id);
      if (requisitePickerName == null) {
        break missingId;
      }

      id = R.id.requisite_picker_subtitle;
      TextView requisitePickerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (requisitePickerSubtitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all three children are found; a root of any other
      // type throws ClassCastException at this point.
      return new RequisitePickerDrowdownViewBinding((RelativeLayout) rootView, requisitePaysys,
          requisitePickerName, requisitePickerSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
