/*
 * Binds the partners_info_item layout, a LinearLayout holding a title, a subtitle, a
 * RelativeLayout container, a bordered text view and a DividerView. inflate creates the views from
 * the layout and delegates to bind, which resolves the five children by ID in the order listed and
 * hands them to the private constructor. A returned instance therefore has every field set, and a
 * missing child stops bind with an exception naming that child.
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

@SuppressWarnings("all")
public final class PartnersInfoItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are descendants found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView partnerInfoDivider;

  @NonNull
  public final AppCompatTextView partnerInfoGreenBorder;

  @NonNull
  public final AppCompatTextView partnerInfoSubtitle;

  @NonNull
  public final RelativeLayout partnerInfoSubtitleContainer;

  @NonNull
  public final AppCompatTextView partnerInfoTitle;

  private PartnersInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView partnerInfoDivider, @NonNull AppCompatTextView partnerInfoGreenBorder,
      @NonNull AppCompatTextView partnerInfoSubtitle,
      @NonNull RelativeLayout partnerInfoSubtitleContainer,
      @NonNull AppCompatTextView partnerInfoTitle) {
    this.rootView = rootView;
    this.partnerInfoDivider = partnerInfoDivider;
    this.partnerInfoGreenBorder = partnerInfoGreenBorder;
    this.partnerInfoSubtitle = partnerInfoSubtitle;
    this.partnerInfoSubtitleContainer = partnerInfoSubtitleContainer;
    this.partnerInfoTitle = partnerInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The optional attach below uses addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.partners_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on break, it identifies the view that could not
    // be found.
    missingId: {
      id = R.id.partner_info_divider;
      DividerView partnerInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (partnerInfoDivider == null) {
        break missingId;
      }

      id = R.id.partner_info_green_border;
      AppCompatTextView partnerInfoGreenBorder = ViewBindings.findChildViewById(rootView, id);
      if (partnerInfoGreenBorder == null) {
        break missingId;
      }

      id = R.id.partner_info_subtitle;
      AppCompatTextView partnerInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.partner_info_subtitle_container;
      RelativeLayout partnerInfoSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerInfoSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.partner_info_title;
      AppCompatTextView partnerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerInfoTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PartnersInfoItemBinding((LinearLayout) rootView, partnerInfoDivider,
          partnerInfoGreenBorder, partnerInfoSubtitle, partnerInfoSubtitleContainer,
          partnerInfoTitle);
    }
    // Builds the exception message from the resource name of the failed ID. For example, it
    // reports partner_info_title when the layout lacks the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
