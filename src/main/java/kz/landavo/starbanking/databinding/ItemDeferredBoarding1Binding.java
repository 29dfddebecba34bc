/*
 * Binds the item_deferred_boarding_1 layout, whose root is a DeferredFirstPageBoadingView, and
 * exposes ten children. They are four plain Views, a ChartView, three AppCompatTextViews and two
 * AppCompatImageViews. Both inflate overloads feed bind, which searches the root's descendants for
 * each id in turn and returns a binding only after all ten are found. The fields are final
 * references into the tree returned by getRoot, so they refer to the views of that tree and not to
 * copies.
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
import kz.landavo.starbanking.ui.screens.deferred.boarding.animations.DeferredFirstPageBoadingView;
import kz.landavo.starbanking.ui.screens.deferred.boarding.animations.common.ChartView;

public final class ItemDeferredBoarding1Binding implements ViewBinding {
  @NonNull
  private final DeferredFirstPageBoadingView rootView;

  /**
   * Typed as a plain View, so a widget of any class under bottom_anchor satisfies the lookup; only
   * its absence makes bind fail.
   */
  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final ChartView charts;

  @NonNull
  public final View itemDeferredBoarding1BottomLine;

  @NonNull
  public final AppCompatTextView itemDeferredBoarding1BottomText;

  @NonNull
  public final AppCompatImageView itemDeferredBoarding1Check;

  @NonNull
  public final View itemDeferredBoarding1MidLine;

  @NonNull
  public final AppCompatTextView itemDeferredBoarding1MidText;

  @NonNull
  public final View itemDeferredBoarding1TopLine;

  @NonNull
  public final AppCompatTextView itemDeferredBoarding1TopText;

  @NonNull
  public final AppCompatImageView itemDeferredBoardingHorse;

  private ItemDeferredBoarding1Binding(@NonNull DeferredFirstPageBoadingView rootView,
      @NonNull View bottomAnchor, @NonNull ChartView charts,
      @NonNull View itemDeferredBoarding1BottomLine,
      @NonNull AppCompatTextView itemDeferredBoarding1BottomText,
      @NonNull AppCompatImageView itemDeferredBoarding1Check,
      @NonNull View itemDeferredBoarding1MidLine,
      @NonNull AppCompatTextView itemDeferredBoarding1MidText,
      @NonNull View itemDeferredBoarding1TopLine,
      @NonNull AppCompatTextView itemDeferredBoarding1TopText,
      @NonNull AppCompatImageView itemDeferredBoardingHorse) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.charts = charts;
    this.itemDeferredBoarding1BottomLine = itemDeferredBoarding1BottomLine;
    this.itemDeferredBoarding1BottomText = itemDeferredBoarding1BottomText;
    this.itemDeferredBoarding1Check = itemDeferredBoarding1Check;
    this.itemDeferredBoarding1MidLine = itemDeferredBoarding1MidLine;
    this.itemDeferredBoarding1MidText = itemDeferredBoarding1MidText;
    this.itemDeferredBoarding1TopLine = itemDeferredBoarding1TopLine;
    this.itemDeferredBoarding1TopText = itemDeferredBoarding1TopText;
    this.itemDeferredBoardingHorse = itemDeferredBoardingHorse;
  }

  @Override
  @NonNull
  public DeferredFirstPageBoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeferredBoarding1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeferredBoarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // still returning the root itself. Attaching then happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deferred_boarding_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeferredBoarding1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used in the error message below.
    int id;
    // Lookups follow field order from bottom_anchor to item_deferred_boarding_horse. Because id is
    // reassigned before each search, the error always names the view that was being sought when
    // the break happened. With charts missing, bottom_anchor succeeds, id becomes R.id.charts, and
    // the remaining eight lookups are skipped.
    missingId: {
      id = R.id.bottom_anchor;
      // A plain View target needs no narrowing cast, so this lookup and the three line lookups can
      // fail only by absence.
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.charts;
      // ChartView is the one custom child type. A different view under R.id.charts throws
      // ClassCastException on this assignment rather than breaking out.
      ChartView charts = ViewBindings.findChildViewById(rootView, id);
      if (charts == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_1_bottom_line;
      View itemDeferredBoarding1BottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoarding1BottomLine == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_1_bottom_text;
      AppCompatTextView itemDeferredBoarding1BottomText = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoarding1BottomText == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_1_check;
      // The check image and the horse image are narrowed to AppCompatImageView, so a plain
      // ImageView under either id throws ClassCastException.
      AppCompatImageView itemDeferredBoarding1Check = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoarding1Check == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_1_mid_line;
      View itemDeferredBoarding1MidLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoarding1MidLine == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_1_mid_text;
      AppCompatTextView itemDeferredBoarding1MidText = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoarding1MidText == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_1_top_line;
      View itemDeferredBoarding1TopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoarding1TopLine == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_1_top_text;
      AppCompatTextView itemDeferredBoarding1TopText = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoarding1TopText == null) {
        break missingId;
      }

      id = R.id.item_deferred_boarding_horse;
      AppCompatImageView itemDeferredBoardingHorse = ViewBindings.findChildViewById(rootView, id);
      if (itemDeferredBoardingHorse == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast to DeferredFirstPageBoadingView
      // throws ClassCastException if bind is called on a view of another type.
      return new ItemDeferredBoarding1Binding((DeferredFirstPageBoadingView) rootView, bottomAnchor,
          charts, itemDeferredBoarding1BottomLine, itemDeferredBoarding1BottomText,
          itemDeferredBoarding1Check, itemDeferredBoarding1MidLine, itemDeferredBoarding1MidText,
          itemDeferredBoarding1TopLine, itemDeferredBoarding1TopText, itemDeferredBoardingHorse);
    }
    // The message gives the full resource name. A missing horse image yields "Missing required
    // view with ID: kz.landavo.starbanking:id/item_deferred_boarding_horse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
