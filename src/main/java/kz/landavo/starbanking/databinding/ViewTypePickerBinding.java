/*
 * Binds the view_type_picker layout: a LinearLayout root with two required text views, typePicker1
 * and typePicker2. Both inflate overloads create the root detached, add it to the parent only on
 * request, and pass it to bind. bind looks up type_picker_1 and then type_picker_2, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ViewTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView typePicker1;

  @NonNull
  public final AppCompatTextView typePicker2;

  private ViewTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView typePicker1, @NonNull AppCompatTextView typePicker2) {
    this.rootView = rootView;
    this.typePicker1 = typePicker1;
    this.typePicker2 = typePicker2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters set on the layout's root are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static ViewTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which is the view bind must search; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypePickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.type_picker_1;
      AppCompatTextView typePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (typePicker1 == null) {
        break missingId;
      }

      // If both ids are absent, only type_picker_1 is reported, because the block breaks at the
      // first failure.
      id = R.id.type_picker_2;
      AppCompatTextView typePicker2 = ViewBindings.findChildViewById(rootView, id);
      if (typePicker2 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new ViewTypePickerBinding((LinearLayout) rootView, typePicker1, typePicker2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
