/*
 * Connects the partner_details_header_view layout to six typed child views under a LinearLayout
 * root: five text views and one IconView. inflate builds the tree and passes its root to bind.
 * bind looks up the children by id in alphabetical id order and builds the binding only when all
 * six are found. A missing child stops construction with an exception naming the first missing id
 * in that order. Once built, callers reach each view directly through the public fields.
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
import kz.landavo.starbanking.ui.widgets.IconView;

public final class PartnerDetailsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView partnerDetailsHeaderCashback;

  @NonNull
  public final AppCompatTextView partnerDetailsHeaderCategory;

  @NonNull
  public final IconView partnerDetailsHeaderIcon;

  @NonNull
  public final AppCompatTextView partnerDetailsHeaderInstallment;

  @NonNull
  public final AppCompatTextView partnerDetailsHeaderName;

  @NonNull
  public final AppCompatTextView partnerDetailsHeaderUrl;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private PartnerDetailsHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView partnerDetailsHeaderCashback,
      @NonNull AppCompatTextView partnerDetailsHeaderCategory,
      @NonNull IconView partnerDetailsHeaderIcon,
      @NonNull AppCompatTextView partnerDetailsHeaderInstallment,
      @NonNull AppCompatTextView partnerDetailsHeaderName,
      @NonNull AppCompatTextView partnerDetailsHeaderUrl) {
    this.rootView = rootView;
    this.partnerDetailsHeaderCashback = partnerDetailsHeaderCashback;
    this.partnerDetailsHeaderCategory = partnerDetailsHeaderCategory;
    this.partnerDetailsHeaderIcon = partnerDetailsHeaderIcon;
    this.partnerDetailsHeaderInstallment = partnerDetailsHeaderInstallment;
    this.partnerDetailsHeaderName = partnerDetailsHeaderName;
    this.partnerDetailsHeaderUrl = partnerDetailsHeaderUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root uses its default layout params and is not placed in
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the header root itself; when
    // attachToParent is true, addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.partner_details_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerDetailsHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run in the order cashback, category, icon, installment, name, url. For
    // example, if both the icon and the url view are absent, the break happens at the icon lookup,
    // and the message names partner_details_header_icon.
    missingId: {
      id = R.id.partner_details_header_cashback;
      AppCompatTextView partnerDetailsHeaderCashback = ViewBindings.findChildViewById(rootView, id);
      if (partnerDetailsHeaderCashback == null) {
        break missingId;
      }

      id = R.id.partner_details_header_category;
      AppCompatTextView partnerDetailsHeaderCategory = ViewBindings.findChildViewById(rootView, id);
      if (partnerDetailsHeaderCategory == null) {
        break missingId;
      }

      id = R.id.partner_details_header_icon;
      // The local's type fixes the cast applied to findChildViewById's generic result, so a view
      // with this id that is not an IconView throws ClassCastException.
      IconView partnerDetailsHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerDetailsHeaderIcon == null) {
        break missingId;
      }

      id = R.id.partner_details_header_installment;
      AppCompatTextView partnerDetailsHeaderInstallment = ViewBindings.findChildViewById(rootView, id);
      if (partnerDetailsHeaderInstallment == null) {
        break missingId;
      }

      id = R.id.partner_details_header_name;
      AppCompatTextView partnerDetailsHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (partnerDetailsHeaderName == null) {
        break missingId;
      }

      id = R.id.partner_details_header_url;
      AppCompatTextView partnerDetailsHeaderUrl = ViewBindings.findChildViewById(rootView, id);
      if (partnerDetailsHeaderUrl == null) {
        break missingId;
      }

      // Every local here has passed its null check; the cast requires the header layout's root to
      // be a LinearLayout.
      return new PartnerDetailsHeaderViewBinding((LinearLayout) rootView,
          partnerDetailsHeaderCashback, partnerDetailsHeaderCategory, partnerDetailsHeaderIcon,
          partnerDetailsHeaderInstallment, partnerDetailsHeaderName, partnerDetailsHeaderUrl);
    }
    // Only breaks reach this point, and id then holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
