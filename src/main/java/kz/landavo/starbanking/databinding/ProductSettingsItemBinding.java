/*
 * Binds the product_settings_item layout, a RelativeLayout row, to six non-null child view fields.
 * The inflate overloads and bind follow the same path as the fragment binding: look up each child
 * by id in a fixed order, report the first missing one, and otherwise build the object.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch;

public final class ProductSettingsItemBinding implements ViewBinding {
  /**
   * getRoot returns this RelativeLayout. Callers such as list adapters add it to their own
   * containers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final AppCompatImageView sectionItemIcon;

  @NonNull
  public final AppCompatTextView sectionItemSubtitle;

  @NonNull
  public final IgnorableSwitch sectionItemSwitch;

  @NonNull
  public final AppCompatTextView sectionItemTitle;

  @NonNull
  public final LinearLayout subtitleContainer;

  /**
   * This constructor is reachable only from bind. The two AppCompatTextView parameters sit next to
   * each other, so swapping them would compile and mix up the title and subtitle.
   */
  private ProductSettingsItemBinding(@NonNull RelativeLayout rootView, @NonNull DividerView divider,
      @NonNull AppCompatImageView sectionItemIcon,
      @NonNull AppCompatTextView sectionItemSubtitle,
      @NonNull IgnorableSwitch sectionItemSwitch,
      @NonNull AppCompatTextView sectionItemTitle,
      @NonNull LinearLayout subtitleContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.sectionItemIcon = sectionItemIcon;
    this.sectionItemSubtitle = sectionItemSubtitle;
    this.sectionItemSwitch = sectionItemSwitch;
    this.sectionItemTitle = sectionItemTitle;
    this.subtitleContainer = subtitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated row itself. parent, if present, only supplies
    // LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSettingsItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set for the error below.
    int id;
    // Each failed check breaks to the lines after the block with id still set to the view that was
    // missing.
    missingId: {
      // The divider is checked first. If both divider and section_item_title are absent, only
      // divider is reported.
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.section_item_icon;
      AppCompatImageView sectionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionItemIcon == null) {
        break missingId;
      }

      id = R.id.section_item_subtitle;
      AppCompatTextView sectionItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionItemSubtitle == null) {
        break missingId;
      }

      id = R.id.section_item_switch;
      IgnorableSwitch sectionItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sectionItemSwitch == null) {
        break missingId;
      }

      id = R.id.section_item_title;
      AppCompatTextView sectionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionItemTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_container;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ProductSettingsItemBinding((RelativeLayout) rootView, divider, sectionItemIcon,
          sectionItemSubtitle, sectionItemSwitch, sectionItemTitle, subtitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the full resource name, for example
    // "kz.landavo.starbanking:id/divider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
