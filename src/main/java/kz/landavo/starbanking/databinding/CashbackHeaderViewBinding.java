/*
 * Binds the seven child views that the cashback_header_view layout places inside a given parent.
 * Unlike bindings that own their root, inflate adds the layout's views directly into the caller's
 * ViewGroup and then binds that parent. The parent therefore becomes the binding's root. bind
 * checks the children in a fixed order and throws at the first missing one, naming its ID. No
 * inflate overload without a parent exists, because the views need a container to be placed into.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.header.cards.ViewPagerContainer;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;
import kz.landavo.starbanking.ui.widgets.HeightWrappingViewPager;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

public final class CashbackHeaderViewBinding implements ViewBinding {
  /**
   * Typed as plain View, because the root is whatever parent the caller supplied, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DynamicRowsLinerLayout cashbackHeaderActionRows;

  @NonNull
  public final InkPageIndicator cashbackHeaderIndicator;

  @NonNull
  public final AppCompatTextView cashbackHeaderMessage;

  @NonNull
  public final HeightWrappingViewPager cashbackHeaderPager;

  @NonNull
  public final ViewPagerContainer cashbackHeaderPagerContainer;

  @NonNull
  public final AppCompatTextView cashbackHeaderSubtitle;

  @NonNull
  public final TextView cashbackHeaderTitle;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private CashbackHeaderViewBinding(@NonNull View rootView,
      @NonNull DynamicRowsLinerLayout cashbackHeaderActionRows,
      @NonNull InkPageIndicator cashbackHeaderIndicator,
      @NonNull AppCompatTextView cashbackHeaderMessage,
      @NonNull HeightWrappingViewPager cashbackHeaderPager,
      @NonNull ViewPagerContainer cashbackHeaderPagerContainer,
      @NonNull AppCompatTextView cashbackHeaderSubtitle, @NonNull TextView cashbackHeaderTitle) {
    this.rootView = rootView;
    this.cashbackHeaderActionRows = cashbackHeaderActionRows;
    this.cashbackHeaderIndicator = cashbackHeaderIndicator;
    this.cashbackHeaderMessage = cashbackHeaderMessage;
    this.cashbackHeaderPager = cashbackHeaderPager;
    this.cashbackHeaderPagerContainer = cashbackHeaderPagerContainer;
    this.cashbackHeaderSubtitle = cashbackHeaderSubtitle;
    this.cashbackHeaderTitle = cashbackHeaderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since the inflated views have
    // nowhere to go without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent. bind is
    // therefore called on parent, not on a separate layout root.
    inflater.inflate(R.layout.cashback_header_view, parent);
    // bind searches the descendants of parent, so any views the parent already held are searched
    // too, and an earlier child sharing an ID would be matched first.
    return bind(parent);
  }

  @NonNull
  public static CashbackHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cashback_header_action_rows;
      // findChildViewById looks below rootView but never matches rootView itself.
      DynamicRowsLinerLayout cashbackHeaderActionRows = ViewBindings.findChildViewById(rootView, id);
      if (cashbackHeaderActionRows == null) {
        break missingId;
      }

      id = R.id.cashback_header_indicator;
      InkPageIndicator cashbackHeaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cashbackHeaderIndicator == null) {
        break missingId;
      }

      id = R.id.cashback_header_message;
      AppCompatTextView cashbackHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (cashbackHeaderMessage == null) {
        break missingId;
      }

      id = R.id.cashback_header_pager;
      HeightWrappingViewPager cashbackHeaderPager = ViewBindings.findChildViewById(rootView, id);
      if (cashbackHeaderPager == null) {
        break missingId;
      }

      id = R.id.cashback_header_pager_container;
      ViewPagerContainer cashbackHeaderPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackHeaderPagerContainer == null) {
        break missingId;
      }

      id = R.id.cashback_header_subtitle;
      AppCompatTextView cashbackHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cashbackHeaderSubtitle == null) {
        break missingId;
      }

      // The field cashbackHeaderTitle is filled from the ID cashback_header__title as it stands.
      // The layout must keep exactly that ID for the lookup to succeed.
      id = R.id.cashback_header__title;
      TextView cashbackHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashbackHeaderTitle == null) {
        break missingId;
      }

      // No cast is needed here, since the root is kept as a plain View, so any ViewGroup passed as
      // parent is accepted.
      return new CashbackHeaderViewBinding(rootView, cashbackHeaderActionRows,
          cashbackHeaderIndicator, cashbackHeaderMessage, cashbackHeaderPager,
          cashbackHeaderPagerContainer, cashbackHeaderSubtitle, cashbackHeaderTitle);
    }
    // id names the last lookup attempted. A missing cashback_header_pager, for example, yields its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
