/*
 * Holds direct references to the five child views of the item_deferred_boarding_2 layout, whose
 * root is a DeferredSecondPageBoadingView, so callers can reach them without repeated lookups.
 * Both inflate overloads end in bind, which looks up each child by ID, throws if any is absent,
 * and otherwise builds the instance through the private constructor. The fields are final, so a
 * binding stays tied to the one view tree it was bound to.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.deferred.boarding.animations.DeferredSecondPageBoadingView;

public final class ItemDeferredBoarding2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete root type instead of a
   * plain View, so callers need no cast.
   */
  @NonNull
  private final DeferredSecondPageBoadingView rootView;

  @NonNull
  public final AppCompatImageView itemDeferredBoardingHorse;

  @NonNull
  public final AppCompatImageView itemDeferredBoardingHorseLegL;

  @NonNull
  public final AppCompatImageView itemDeferredBoardingHorseLegR;

  @NonNull
  public final AppCompatTextView itemDeferredBoardingKzt;

  @NonNull
  public final AppCompatTextView itemDeferredBoardingUsd;

  /**
   * Private, so every instance goes through bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemDeferredBoarding2Binding(@NonNull DeferredSecondPageBoadingView rootView,
      @NonNull AppCompatImageView itemDeferredBoardingHorse,
      @NonNull AppCompatImageView itemDeferredBoardingHorseLegL,
      @NonNull AppCompatImageView itemDeferredBoardingHorseLegR,
      @NonNull AppCompatTextView itemDeferredBoardingKzt,
      @NonNull AppCompatTextView itemDeferredBoardingUsd) {
    this.rootView = rootView;
    this.itemDeferredBoardingHorse = itemDeferredBoardingHorse;
    this.itemDeferredBoardingHorseLegL = itemDeferredBoardingHorseLegL;
    this.itemDeferredBoardingHorseLegR = itemDeferredBoardingHorseLegR;
    this.itemDeferredBoardingKzt = itemDeferredBoardingKzt;
    this.itemDeferredBoardingUsd = itemDeferredBoardingUsd;
  }

  @Override
  @NonNull
  public DeferredSecondPageBoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeferredBoarding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with false, so the parent only supplies layout parameters for
   * the root and attaching is done separately with addView. When attachToParent is true, parent
   * must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemDeferredBoarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deferred_boarding_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeferredBoarding2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, leaving id on the
    // ID that failed; reaching the return inside means all five views exist. Lookups run in field
    // order, so if several views are missing, only the first of them in this sequence is named.
    missingId: {
      id = R.id.item_deferred_boarding_horse;
      AppCompatImageView itemDeferredBoardingHorse = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoardingHorse == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_horse_leg_l;
      AppCompatImageView itemDeferredBoardingHorseLegL = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoardingHorseLegL == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_horse_leg_r;
      AppCompatImageView itemDeferredBoardingHorseLegR = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoardingHorseLegR == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_kzt;
      AppCompatTextView itemDeferredBoardingKzt = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoardingKzt == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_usd;
      AppCompatTextView itemDeferredBoardingUsd = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoardingUsd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a
      // DeferredSecondPageBoadingView, for example when bind is called on the root of another
      // layout.
      return new ItemDeferredBoarding2Binding((DeferredSecondPageBoadingView) rootView,
          itemDeferredBoardingHorse, itemDeferredBoardingHorseLegL, itemDeferredBoardingHorseLegR,
          itemDeferredBoardingKzt, itemDeferredBoardingUsd);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so a missing Kzt text
    // view gives a message ending in id/item_deferred_boarding_kzt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
