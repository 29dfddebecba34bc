/*
 * Binds a row layout whose root is a CounterServiceFormView to typed references for its seven
 * children: a body layout, three edit texts, an expand icon, a header layout and a title. Both
 * inflate overloads end in bind, which looks up each child once and either returns a complete
 * binding or throws naming the first id it could not find. Callers then use the public final
 * fields instead of repeated findViewById calls, and getRoot to place the row in a hierarchy.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.counter.CounterServiceFormView;

/**
 * Instances only come from bind through the private constructor, so every public field is non-null
 * once a binding exists.
 */
public final class UtilityItemCounterFormRowViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, already typed as CounterServiceFormView because bind
   * casts the layout root to that class.
   */
  @NonNull
  private final CounterServiceFormView rootView;

  @NonNull
  public final LinearLayout utilityItemAlsecoFormRowViewBody;

  /**
   * This and the evening and night fields are three separate edit texts; bind fails if any one of
   * them is absent from the layout.
   */
  @NonNull
  public final AppCompatEditText utilityItemAlsecoFormRowViewDay;

  @NonNull
  public final AppCompatEditText utilityItemAlsecoFormRowViewEvening;

  @NonNull
  public final AppCompatImageView utilityItemAlsecoFormRowViewExpand;

  @NonNull
  public final RelativeLayout utilityItemAlsecoFormRowViewHeader;

  @NonNull
  public final AppCompatEditText utilityItemAlsecoFormRowViewNight;

  @NonNull
  public final TextView utilityItemAlsecoFormRowViewTitle;

  /**
   * Private so that no binding can be built without the checks in bind, which guarantee all seven
   * views were found.
   */
  private UtilityItemCounterFormRowViewBinding(@NonNull CounterServiceFormView rootView,
      @NonNull LinearLayout utilityItemAlsecoFormRowViewBody,
      @NonNull AppCompatEditText utilityItemAlsecoFormRowViewDay,
      @NonNull AppCompatEditText utilityItemAlsecoFormRowViewEvening,
      @NonNull AppCompatImageView utilityItemAlsecoFormRowViewExpand,
      @NonNull RelativeLayout utilityItemAlsecoFormRowViewHeader,
      @NonNull AppCompatEditText utilityItemAlsecoFormRowViewNight,
      @NonNull TextView utilityItemAlsecoFormRowViewTitle) {
    this.rootView = rootView;
    this.utilityItemAlsecoFormRowViewBody = utilityItemAlsecoFormRowViewBody;
    this.utilityItemAlsecoFormRowViewDay = utilityItemAlsecoFormRowViewDay;
    this.utilityItemAlsecoFormRowViewEvening = utilityItemAlsecoFormRowViewEvening;
    this.utilityItemAlsecoFormRowViewExpand = utilityItemAlsecoFormRowViewExpand;
    this.utilityItemAlsecoFormRowViewHeader = utilityItemAlsecoFormRowViewHeader;
    this.utilityItemAlsecoFormRowViewNight = utilityItemAlsecoFormRowViewNight;
    this.utilityItemAlsecoFormRowViewTitle = utilityItemAlsecoFormRowViewTitle;
  }

  @Override
  @NonNull
  public CounterServiceFormView getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilityItemCounterFormRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so the root's layout params are not resolved against
    // any container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilityItemCounterFormRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it; attachToRoot
    // stays false so inflate returns the layout root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.utility_item_counter_form_row_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilityItemCounterFormRowViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing view's
    // id; lookups run in this order, so if both the day and title views were absent, the day
    // view's id is the one reported.
    missingId: {
      id = R.id.utility_item_alseco_form_row_view_body;
      LinearLayout utilityItemAlsecoFormRowViewBody = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewBody == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_day;
      AppCompatEditText utilityItemAlsecoFormRowViewDay = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewDay == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_evening;
      AppCompatEditText utilityItemAlsecoFormRowViewEvening = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewEvening == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_expand;
      AppCompatImageView utilityItemAlsecoFormRowViewExpand = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewExpand == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_header;
      RelativeLayout utilityItemAlsecoFormRowViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewHeader == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_night;
      AppCompatEditText utilityItemAlsecoFormRowViewNight = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewNight == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_title;
      TextView utilityItemAlsecoFormRowViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CounterServiceFormView, for example
      // when bind is handed a view from another layout.
      return new UtilityItemCounterFormRowViewBinding((CounterServiceFormView) rootView,
          utilityItemAlsecoFormRowViewBody, utilityItemAlsecoFormRowViewDay,
          utilityItemAlsecoFormRowViewEvening, utilityItemAlsecoFormRowViewExpand,
          utilityItemAlsecoFormRowViewHeader, utilityItemAlsecoFormRowViewNight,
          utilityItemAlsecoFormRowViewTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
