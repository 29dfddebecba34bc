/*
 * Binds the card_header_view layout, which is inflated straight into a parent supplied by the
 * caller. It exposes the action rows, blocked container, pager indicator, pager container, two
 * amount TextViews and height-wrapping pager. Its root is the parent ViewGroup rather than a view
 * from the layout, so getRoot returns that parent and bind accepts any View without a cast.
 * inflate must run before bind can succeed on that parent, since bind searches it for the seven
 * ids and throws a NullPointerException naming the first one not found.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.header.cards.ViewPagerContainer;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;
import kz.landavo.starbanking.ui.widgets.HeightWrappingViewPager;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

public final class CardHeaderViewBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the parent, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DynamicRowsLinerLayout cardActionRows;

  @NonNull
  public final LinearLayout cardBlockedContainer;

  @NonNull
  public final InkPageIndicator cardHeaderPagerIndicator;

  @NonNull
  public final ViewPagerContainer pagerContainer;

  @NonNull
  public final TextView textCardAmount;

  @NonNull
  public final TextView textCardAmountBlock;

  @NonNull
  public final HeightWrappingViewPager viewPager;

  private CardHeaderViewBinding(@NonNull View rootView,
      @NonNull DynamicRowsLinerLayout cardActionRows,
      @NonNull LinearLayout cardBlockedContainer,
      @NonNull InkPageIndicator cardHeaderPagerIndicator,
      @NonNull ViewPagerContainer pagerContainer, @NonNull TextView textCardAmount,
      @NonNull TextView textCardAmountBlock, @NonNull HeightWrappingViewPager viewPager) {
    this.rootView = rootView;
    this.cardActionRows = cardActionRows;
    this.cardBlockedContainer = cardBlockedContainer;
    this.cardHeaderPagerIndicator = cardHeaderPagerIndicator;
    this.pagerContainer = pagerContainer;
    this.textCardAmount = textCardAmount;
    this.textCardAmountBlock = textCardAmountBlock;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required: the layout's views are added to it, and bind then finds them only
   * there.
   */
  @NonNull
  public static CardHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so they become its descendants and the return value is not needed.
    inflater.inflate(R.layout.card_header_view, parent);
    // Binds the parent, not a layout root. The search walks the parent's children in order, so a
    // view with the same id added to parent earlier would be found before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static CardHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_action_rows;
      DynamicRowsLinerLayout cardActionRows = ViewBindings.findChildViewById(rootView, id);
      if (cardActionRows == null) {
        break missingId;
      }

      id = R.id.card_blocked_container;
      LinearLayout cardBlockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardBlockedContainer == null) {
        break missingId;
      }

      id = R.id.card_header_pager_indicator;
      InkPageIndicator cardHeaderPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderPagerIndicator == null) {
        break missingId;
      }

      id = R.id.pager_container;
      ViewPagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.text_card_amount;
      TextView textCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (textCardAmount == null) {
        break missingId;
      }

      id = R.id.text_card_amount_block;
      TextView textCardAmountBlock = ViewBindings.findChildViewById(rootView, id);
      if (textCardAmountBlock == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HeightWrappingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed as is, so the binding's root keeps whatever View type the caller gave.
      return new CardHeaderViewBinding(rootView, cardActionRows, cardBlockedContainer,
          cardHeaderPagerIndicator, pagerContainer, textCardAmount, textCardAmountBlock, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
