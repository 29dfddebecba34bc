/*
 * Binds the two text views of the credit schedule header layout, subtitle and title, under a
 * LinearLayout root. inflate passes the new root to bind, which finds both by id and throws a
 * NullPointerException naming the first one missing.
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

/**
 * 
 * {@link ViewBinding} class to reference the views in {@link R.layout#credit_schedule_header_item}.
 * The following views are included:
 * <tt>
 * <ul>
 * <li>{@link #creditScheduleItemSubtitle}</li>
 * <li>{@link #creditScheduleItemTitle}</li>
 * </ul>
 * </tt>
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class CreditScheduleHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView creditScheduleItemSubtitle;

  @NonNull
  public final AppCompatTextView creditScheduleItemTitle;

  /**
   * Private, so a binding exists only after bind has found both text views.
   */
  private CreditScheduleHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView creditScheduleItemSubtitle,
      @NonNull AppCompatTextView creditScheduleItemTitle) {
    this.rootView = rootView;
    this.creditScheduleItemSubtitle = creditScheduleItemSubtitle;
    this.creditScheduleItemTitle = creditScheduleItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditScheduleHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditScheduleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_schedule_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditScheduleHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run subtitle first, then title. If the subtitle is missing, the break happens before
    // the title is checked, so only the subtitle's id is reported.
    missingId: {
      id = R.id.credit_schedule_item_subtitle;
      AppCompatTextView creditScheduleItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (creditScheduleItemSubtitle == null) {
        break missingId;
      }

      id = R.id.credit_schedule_item_title;
      AppCompatTextView creditScheduleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditScheduleItemTitle == null) {
        break missingId;
      }

      // Requires the passed view to be a LinearLayout, the layout's root; another type fails on
      // the cast.
      return new CreditScheduleHeaderItemBinding((LinearLayout) rootView,
          creditScheduleItemSubtitle, creditScheduleItemTitle);
    }
    // Reached only after a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
