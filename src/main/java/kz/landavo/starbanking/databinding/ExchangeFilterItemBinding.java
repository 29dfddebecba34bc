/*
 * Binds a filter list row layout whose root is a LinearLayout. inflate creates the row, optionally
 * attaches it, and hands it to bind. bind checks that the divider and title children exist before
 * wrapping them. If either is absent bind throws with that ID's resource name, and a root that is
 * not a LinearLayout fails at the cast.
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

public final class ExchangeFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView exchangeFilterItemDivider;

  @NonNull
  public final AppCompatTextView exchangeFilterItemTitle;

  private ExchangeFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView exchangeFilterItemDivider,
      @NonNull AppCompatTextView exchangeFilterItemTitle) {
    this.rootView = rootView;
    this.exchangeFilterItemDivider = exchangeFilterItemDivider;
    this.exchangeFilterItemTitle = exchangeFilterItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself and bind works on the row, not
    // on parent; attach by hand only with a non-null parent.
    View root = inflater.inflate(R.layout.exchange_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // The divider is checked first, so if both children are missing the error names
    // exchange_filter_item_divider.
    missingId: {
      id = R.id.exchange_filter_item_divider;
      DividerView exchangeFilterItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFilterItemDivider == null) {
        break missingId;
      }

      id = R.id.exchange_filter_item_title;
      AppCompatTextView exchangeFilterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFilterItemTitle == null) {
        break missingId;
      }

      return new ExchangeFilterItemBinding((LinearLayout) rootView, exchangeFilterItemDivider,
          exchangeFilterItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
