/*
 * Inflates the card_block_view layout, which has a LinearLayout root, and binds five descendants
 * by id: a ViewPagerContainer, the ViewPager, a header TextView, a section LinearLayout and an
 * InkPageIndicator. Both inflate overloads end in bind. bind looks the ids up in a fixed order and
 * builds the binding through the private constructor only once all five are found. The first
 * absent id is reported in a NullPointerException. The root cast at the end fails with
 * ClassCastException if the root is not a LinearLayout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.header.cards.ViewPagerContainer;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

public final class CardBlockViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerContainer cardPagerContainer;

  @NonNull
  public final ViewPager cardViewPager;

  @NonNull
  public final TextView newApplicationHeaderTv;

  @NonNull
  public final LinearLayout newApplicationSectionBlock;

  @NonNull
  public final InkPageIndicator vpCardIndicator;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CardBlockViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerContainer cardPagerContainer, @NonNull ViewPager cardViewPager,
      @NonNull TextView newApplicationHeaderTv, @NonNull LinearLayout newApplicationSectionBlock,
      @NonNull InkPageIndicator vpCardIndicator) {
    this.rootView = rootView;
    this.cardPagerContainer = cardPagerContainer;
    this.cardViewPager = cardViewPager;
    this.newApplicationHeaderTv = newApplicationHeaderTv;
    this.newApplicationSectionBlock = newApplicationSectionBlock;
    this.vpCardIndicator = vpCardIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for LayoutParams but not attached; attachToParent true then adds
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_block_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBlockViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go in this order, so a layout lacking both card_view_pager and vp_card_indicator
      // is reported as lacking card_view_pager.
      id = R.id.card_pager_container;
      ViewPagerContainer cardPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPagerContainer == null) {
        break missingId;
      }

      id = R.id.card_view_pager;
      ViewPager cardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPager == null) {
        break missingId;
      }

      id = R.id.new_application_header_tv;
      TextView newApplicationHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (newApplicationHeaderTv == null) {
        break missingId;
      }

      id = R.id.new_application_section_block;
      LinearLayout newApplicationSectionBlock = ViewBindings.findChildViewById(rootView, id);
      if (newApplicationSectionBlock == null) {
        break missingId;
      }

      id = R.id.vp_card_indicator;
      InkPageIndicator vpCardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpCardIndicator == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so an absent descendant is
      // reported before a wrong root type.
      return new CardBlockViewBinding((LinearLayout) rootView, cardPagerContainer, cardViewPager,
          newApplicationHeaderTv, newApplicationSectionBlock, vpCardIndicator);
    }
    // getResourceName turns the int id into its full name, for example
    // kz.landavo.starbanking:id/vp_card_indicator, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
