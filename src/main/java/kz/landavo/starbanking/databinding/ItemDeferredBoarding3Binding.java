/*
 * Binds the item_deferred_boarding_3 layout, whose root is a DeferredThirdPageBoadingView, to
 * fields for its chart and horse image views. inflate creates the view tree and hands it to bind,
 * which finds both children by ID and throws a NullPointerException naming the ID if either one is
 * missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.deferred.boarding.animations.DeferredThirdPageBoadingView;

public final class ItemDeferredBoarding3Binding implements ViewBinding {
  @NonNull
  private final DeferredThirdPageBoadingView rootView;

  @NonNull
  public final AppCompatImageView itemDeferredBoardingChart;

  @NonNull
  public final AppCompatImageView itemDeferredBoardingHorse;

  private ItemDeferredBoarding3Binding(@NonNull DeferredThirdPageBoadingView rootView,
      @NonNull AppCompatImageView itemDeferredBoardingChart,
      @NonNull AppCompatImageView itemDeferredBoardingHorse) {
    this.rootView = rootView;
    this.itemDeferredBoardingChart = itemDeferredBoardingChart;
    this.itemDeferredBoardingHorse = itemDeferredBoardingHorse;
  }

  @Override
  @NonNull
  public DeferredThirdPageBoadingView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no layout parameters for the root from its XML
   * attributes.
   */
  @NonNull
  public static ItemDeferredBoarding3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeferredBoarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching lets parent lend its layout parameters to the root;
    // attaching then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deferred_boarding_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeferredBoarding3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The chart is checked before the horse, so if both are missing, the exception names
    // item_deferred_boarding_chart.
    missingId: {
      id = R.id.item_deferred_boarding_chart;
      AppCompatImageView itemDeferredBoardingChart = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoardingChart == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_horse;
      AppCompatImageView itemDeferredBoardingHorse = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoardingHorse == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view that is not a
      // DeferredThirdPageBoadingView.
      return new ItemDeferredBoarding3Binding((DeferredThirdPageBoadingView) rootView,
          itemDeferredBoardingChart, itemDeferredBoardingHorse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
