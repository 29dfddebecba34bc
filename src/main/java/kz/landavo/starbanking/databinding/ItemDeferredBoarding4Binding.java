/*
 * Binds the item_deferred_boarding_4 layout, rooted in a DeferredFourPageBoadingView, to seven
 * image views: six numbered money icons and a horse. bind fetches each by ID in a fixed order,
 * stops at the first one it cannot find, and throws an exception carrying that ID's resource name.
 * Only when all seven are found does it call the private constructor. The inflate overloads create
 * the view tree first and then pass it to bind.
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
import kz.landavo.starbanking.ui.screens.deferred.boarding.animations.DeferredFourPageBoadingView;

public final class ItemDeferredBoarding4Binding implements ViewBinding {
  @NonNull
  private final DeferredFourPageBoadingView rootView;

  /**
   * The six money fields are numbered 1 to 6, matching the IDs ic_do_boarding_4_money_1 through
   * ic_do_boarding_4_money_6 that bind looks up.
   */
  @NonNull
  public final AppCompatImageView icDoBoarding4Money1;

  @NonNull
  public final AppCompatImageView icDoBoarding4Money2;

  @NonNull
  public final AppCompatImageView icDoBoarding4Money3;

  @NonNull
  public final AppCompatImageView icDoBoarding4Money4;

  @NonNull
  public final AppCompatImageView icDoBoarding4Money5;

  @NonNull
  public final AppCompatImageView icDoBoarding4Money6;

  @NonNull
  public final AppCompatImageView itemDeferredBoardingHorse;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ItemDeferredBoarding4Binding(@NonNull DeferredFourPageBoadingView rootView,
      @NonNull AppCompatImageView icDoBoarding4Money1,
      @NonNull AppCompatImageView icDoBoarding4Money2,
      @NonNull AppCompatImageView icDoBoarding4Money3,
      @NonNull AppCompatImageView icDoBoarding4Money4,
      @NonNull AppCompatImageView icDoBoarding4Money5,
      @NonNull AppCompatImageView icDoBoarding4Money6,
      @NonNull AppCompatImageView itemDeferredBoardingHorse) {
    this.rootView = rootView;
    this.icDoBoarding4Money1 = icDoBoarding4Money1;
    this.icDoBoarding4Money2 = icDoBoarding4Money2;
    this.icDoBoarding4Money3 = icDoBoarding4Money3;
    this.icDoBoarding4Money4 = icDoBoarding4Money4;
    this.icDoBoarding4Money5 = icDoBoarding4Money5;
    this.icDoBoarding4Money6 = icDoBoarding4Money6;
    this.itemDeferredBoardingHorse = itemDeferredBoardingHorse;
  }

  @Override
  @NonNull
  public DeferredFourPageBoadingView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's XML layout attributes into layout
   * parameters.
   */
  @NonNull
  public static ItemDeferredBoarding4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeferredBoarding4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets parent supply layout parameters even
    // when the caller does not want the view attached.
    View root = inflater.inflate(R.layout.item_deferred_boarding_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeferredBoarding4Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run from money 1 to money 6 and then the horse; a break at any step leaves id on the
    // failed ID. For example, with money 3 and the horse both absent, the message names
    // ic_do_boarding_4_money_3.
    missingId: {
      id = R.id.ic_do_boarding_4_money_1;
      AppCompatImageView icDoBoarding4Money1 = ViewBindings.findChildViewById(rootView, id);
      if (icDoBoarding4Money1 == null) {
        break missingId;
      }

      id = R.id.ic_do_boarding_4_money_2;
      AppCompatImageView icDoBoarding4Money2 = ViewBindings.findChildViewById(rootView, id);
      if (icDoBoarding4Money2 == null) {
        break missingId;
      }

      id = R.id.ic_do_boarding_4_money_3;
      AppCompatImageView icDoBoarding4Money3 = ViewBindings.findChildViewById(rootView, id);
      if (icDoBoarding4Money3 == null) {
        break missingId;
      }

      id = R.id.ic_do_boarding_4_money_4;
      AppCompatImageView icDoBoarding4Money4 = ViewBindings.findChildViewById(rootView, id);
      if (icDoBoarding4Money4 == null) {
        break missingId;
      }

      id = R.id.ic_do_boarding_4_money_5;
      AppCompatImageView icDoBoarding4Money5 = ViewBindings.findChildViewById(rootView, id);
      if (icDoBoarding4Money5 == null) {
        break missingId;
      }

      id = R.id.ic_do_boarding_4_money_6;
      AppCompatImageView icDoBoarding4Money6 = ViewBindings.findChildViewById(rootView, id);
      if (icDoBoarding4Money6 == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_horse;
      AppCompatImageView itemDeferredBoardingHorse = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoardingHorse == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a DeferredFourPageBoadingView.
      return new ItemDeferredBoarding4Binding((DeferredFourPageBoadingView) rootView,
          icDoBoarding4Money1, icDoBoarding4Money2, icDoBoarding4Money3, icDoBoarding4Money4,
          icDoBoarding4Money5, icDoBoarding4Money6, itemDeferredBoardingHorse);
    }
    // The name is resolved through the root's Resources, so the message shows the readable ID
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
