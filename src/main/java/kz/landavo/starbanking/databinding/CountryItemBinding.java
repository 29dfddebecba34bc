/*
 * Binds country_item, a LinearLayout row with a divider and a title text view, to typed fields.
 * The inflate overloads inflate the row and delegate to bind. bind looks up both children by id
 * and throws, naming the first one missing. Otherwise it returns a binding whose references stay
 * fixed.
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
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a constructed binding, because bind throws before construction when the divider
   * lookup fails.
   */
  @NonNull
  public final DividerView countryItemDivider;

  @NonNull
  public final AppCompatTextView countryItemTitle;

  private CountryItemBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView countryItemDivider, @NonNull AppCompatTextView countryItemTitle) {
    this.rootView = rootView;
    this.countryItemDivider = countryItemDivider;
    this.countryItemTitle = countryItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets the row root; when attachToParent is true the row is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The divider is checked before the title, so a row lacking both reports
      // country_item_divider.
      id = R.id.country_item_divider;
      DividerView countryItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (countryItemDivider == null) {
        break missingId;
      }

      id = R.id.country_item_title;
      AppCompatTextView countryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after both lookups succeeded.
      return new CountryItemBinding((LinearLayout) rootView, countryItemDivider, countryItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
