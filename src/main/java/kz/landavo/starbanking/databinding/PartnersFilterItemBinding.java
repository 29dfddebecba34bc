/*
 * Binds the partners_filter_item layout, a ConstraintLayout row holding a checkbox and a name
 * label. inflate builds the view tree, and bind fetches both children by ID before the private
 * constructor stores them. bind throws when either child is absent, so both public fields are
 * always set on a returned instance.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

@SuppressWarnings("all")
public final class PartnersFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox partnersFilterItemCheckbox;

  @NonNull
  public final TextView partnersFilterItemName;

  private PartnersFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox partnersFilterItemCheckbox, @NonNull TextView partnersFilterItemName) {
    this.rootView = rootView;
    this.partnersFilterItemCheckbox = partnersFilterItemCheckbox;
    this.partnersFilterItemName = partnersFilterItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.partners_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up before the name, so when both are missing the error names the
    // checkbox ID.
    missingId: {
      id = R.id.partners_filter_item_checkbox;
      CheckBox partnersFilterItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (partnersFilterItemCheckbox == null) {
        break missingId;
      }

      id = R.id.partners_filter_item_name;
      TextView partnersFilterItemName = ViewBindings.findChildViewById(rootView, id);
      if (partnersFilterItemName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PartnersFilterItemBinding((ConstraintLayout) rootView, partnersFilterItemCheckbox,
          partnersFilterItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
