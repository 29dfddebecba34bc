/*
 * Binds the partners_work_time_item layout: a LinearLayout root with a title, a subtitle, a
 * RelativeLayout container, a bordered text view and a DividerView. inflate builds the views and
 * defers to bind, which locates the five children by ID and only then calls the private
 * constructor. Its structure mirrors PartnersInfoItemBinding field for field under different IDs,
 * with the same view types and the same LinearLayout root.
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
public final class PartnersWorkTimeItemBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot and used by bind as the search scope for the children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView partnerWorkTimeDivider;

  @NonNull
  public final AppCompatTextView partnerWorkTimeGreenBorder;

  @NonNull
  public final AppCompatTextView partnerWorkTimeSubtitle;

  @NonNull
  public final RelativeLayout partnerWorkTimeSubtitleContainer;

  @NonNull
  public final AppCompatTextView partnerWorkTimeTitle;

  private PartnersWorkTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView partnerWorkTimeDivider,
      @NonNull AppCompatTextView partnerWorkTimeGreenBorder,
      @NonNull AppCompatTextView partnerWorkTimeSubtitle,
      @NonNull RelativeLayout partnerWorkTimeSubtitleContainer,
      @NonNull AppCompatTextView partnerWorkTimeTitle) {
    this.rootView = rootView;
    this.partnerWorkTimeDivider = partnerWorkTimeDivider;
    this.partnerWorkTimeGreenBorder = partnerWorkTimeGreenBorder;
    this.partnerWorkTimeSubtitle = partnerWorkTimeSubtitle;
    this.partnerWorkTimeSubtitleContainer = partnerWorkTimeSubtitleContainer;
    this.partnerWorkTimeTitle = partnerWorkTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersWorkTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersWorkTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment is done by hand below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.partners_work_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersWorkTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each required view is looked up in turn. The first null breaks out with id naming that view,
    // so later lookups never run.
    missingId: {
      id = R.id.partner_work_time_divider;
      DividerView partnerWorkTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (partnerWorkTimeDivider == null) {
        break missingId;
      }

      id = R.id.partner_work_time_green_border;
      AppCompatTextView partnerWorkTimeGreenBorder = ViewBindings.findChildViewById(rootView, id);
      if (partnerWorkTimeGreenBorder == null) {
        break missingId;
      }

      id = R.id.partner_work_time_subtitle;
      AppCompatTextView partnerWorkTimeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerWorkTimeSubtitle == null) {
        break missingId;
      }

      id = R.id.partner_work_time_subtitle_container;
      RelativeLayout partnerWorkTimeSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerWorkTimeSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.partner_work_time_title;
      AppCompatTextView partnerWorkTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerWorkTimeTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast needs a LinearLayout root.
      return new PartnersWorkTimeItemBinding((LinearLayout) rootView, partnerWorkTimeDivider,
          partnerWorkTimeGreenBorder, partnerWorkTimeSubtitle, partnerWorkTimeSubtitleContainer,
          partnerWorkTimeTitle);
    }
    // The resource name, for example partner_work_time_title, makes the NullPointerException
    // message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
