/*
 * Binds the dropdown_popup layout, whose FrameLayout root holds a TopCropImageView, a CardView, a
 * nested FrameLayout, a ScrollView and a LinearLayout of rows. bind looks up five children by id.
 * It takes the sixth field, dropdownPopupRoot, from the root itself, so that one cannot be
 * missing. Both inflate overloads end in bind.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.TopCropImageView;

public final class DropdownPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopCropImageView dropdownBluer;

  @NonNull
  public final CardView dropdownPopupContent;

  @NonNull
  public final FrameLayout dropdownPopupContent1;

  /**
   * Same object as rootView; both are set from the one root passed to bind.
   */
  @NonNull
  public final FrameLayout dropdownPopupRoot;

  @NonNull
  public final LinearLayout dropdownPopupRows;

  @NonNull
  public final ScrollView dropdownPopupScroll;

  private DropdownPopupBinding(@NonNull FrameLayout rootView,
      @NonNull TopCropImageView dropdownBluer, @NonNull CardView dropdownPopupContent,
      @NonNull FrameLayout dropdownPopupContent1, @NonNull FrameLayout dropdownPopupRoot,
      @NonNull LinearLayout dropdownPopupRows, @NonNull ScrollView dropdownPopupScroll) {
    this.rootView = rootView;
    this.dropdownBluer = dropdownBluer;
    this.dropdownPopupContent = dropdownPopupContent;
    this.dropdownPopupContent1 = dropdownPopupContent1;
    this.dropdownPopupRoot = dropdownPopupRoot;
    this.dropdownPopupRows = dropdownPopupRows;
    this.dropdownPopupScroll = dropdownPopupScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout root. Attaching is left to
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first of the five looked-up ids that is absent, in the order listed. The root
   * field needs no lookup and so never triggers the error.
   */
  @NonNull
  public static DropdownPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdown_bluer;
      TopCropImageView dropdownBluer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownBluer == null) {
        break missingId;
      }

      id = R.id.dropdown_popup_content;
      CardView dropdownPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPopupContent == null) {
        break missingId;
      }

      id = R.id.dropdown_popup_content1;
      FrameLayout dropdownPopupContent1 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPopupContent1 == null) {
        break missingId;
      }

      // id is not changed here, so a failure cannot point at the root; the next lookup overwrites
      // it anyway.
      FrameLayout dropdownPopupRoot = (FrameLayout) rootView;

      id = R.id.dropdown_popup_rows;
      LinearLayout dropdownPopupRows = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPopupRows == null) {
        break missingId;
      }

      id = R.id.dropdown_popup_scroll;
      ScrollView dropdownPopupScroll = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPopupScroll == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for dropdownPopupRoot. A
      // non-FrameLayout root has already thrown ClassCastException at the earlier cast.
      return new DropdownPopupBinding((FrameLayout) rootView, dropdownBluer, dropdownPopupContent,
          dropdownPopupContent1, dropdownPopupRoot, dropdownPopupRows, dropdownPopupScroll);
    }
    // id holds the failed lookup, because only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
