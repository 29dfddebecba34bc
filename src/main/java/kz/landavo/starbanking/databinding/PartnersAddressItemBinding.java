/*
 * Connects the partners_address_item layout to five typed views under a LinearLayout root: a
 * divider, three text views and a RelativeLayout container. inflate builds the tree, and bind
 * resolves every view by id before it constructs the binding. A missing view throws an exception
 * that names its id, so a binding never holds an empty field. The fields stay fixed for the
 * binding's lifetime.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class PartnersAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the layout's DividerView type; its behaviour is defined outside this binding.
   */
  @NonNull
  public final DividerView partnerAddressDivider;

  @NonNull
  public final AppCompatTextView partnerAddressGreenBorder;

  /**
   * This text view and the subtitle container below are separate lookups; the lookup does not
   * depend on whether one sits inside the other, since findChildViewById searches the whole
   * subtree under the root.
   */
  @NonNull
  public final AppCompatTextView partnerAddressSubtitle;

  @NonNull
  public final RelativeLayout partnerAddressSubtitleContainer;

  @NonNull
  public final AppCompatTextView partnerAddressTitle;

  private PartnersAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView partnerAddressDivider,
      @NonNull AppCompatTextView partnerAddressGreenBorder,
      @NonNull AppCompatTextView partnerAddressSubtitle,
      @NonNull RelativeLayout partnerAddressSubtitleContainer,
      @NonNull AppCompatTextView partnerAddressTitle) {
    this.rootView = rootView;
    this.partnerAddressDivider = partnerAddressDivider;
    this.partnerAddressGreenBorder = partnerAddressGreenBorder;
    this.partnerAddressSubtitle = partnerAddressSubtitle;
    this.partnerAddressSubtitleContainer = partnerAddressSubtitleContainer;
    this.partnerAddressTitle = partnerAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only affects the root's layout params; the branch below attaches it, and
    // there parent must not be null.
    View root = inflater.inflate(R.layout.partners_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersAddressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is divider, green border, subtitle, subtitle container, title; with several views
    // absent, the message names the earliest one in this sequence.
    missingId: {
      id = R.id.partner_address_divider;
      DividerView partnerAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (partnerAddressDivider == null) {
        break missingId;
      }

      id = R.id.partner_address_green_border;
      AppCompatTextView partnerAddressGreenBorder = ViewBindings.findChildViewById(rootView, id);
      if (partnerAddressGreenBorder == null) {
        break missingId;
      }

      id = R.id.partner_address_subtitle;
      AppCompatTextView partnerAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerAddressSubtitle == null) {
        break missingId;
      }

      id = R.id.partner_address_subtitle_container;
      // The local's type RelativeLayout means a differently typed view with this id fails with
      // ClassCastException, not with the missing-view message.
      RelativeLayout partnerAddressSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerAddressSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.partner_address_title;
      AppCompatTextView partnerAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerAddressTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a LinearLayout for the
      // cast to succeed.
      return new PartnersAddressItemBinding((LinearLayout) rootView, partnerAddressDivider,
          partnerAddressGreenBorder, partnerAddressSubtitle, partnerAddressSubtitleContainer,
          partnerAddressTitle);
    }
    // getResourceName turns the failed id into its qualified name, so the message reads as a
    // resource name rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
