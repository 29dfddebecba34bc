/*
 * Binds the layout fragment_dynamic_cvv_boarding to five typed child references under a
 * RelativeLayout root: a ViewPager2, an InkPageIndicator, two AppCompatButtons and a
 * RelativeLayout holder. inflate produces the root and hands it to bind. bind looks up each id in
 * a fixed order and either builds the instance or throws a NullPointerException naming the first
 * id it could not find. bind sets no pager adapter and does not connect the indicator to the
 * pager.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

public final class FragmentDynamicCvvBoardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentDeferredOrderBoardingActions;

  @NonNull
  public final InkPageIndicator fragmentDynamicCvvBoardingIndicator;

  @NonNull
  public final AppCompatButton fragmentDynamicCvvBoardingNext;

  @NonNull
  public final ViewPager2 fragmentDynamicCvvBoardingPager;

  @NonNull
  public final AppCompatButton fragmentDynamicCvvBoardingSkip;

  /**
   * Private constructor that only stores references; it is reached solely from bind after every
   * lookup has succeeded.
   */
  private FragmentDynamicCvvBoardingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentDeferredOrderBoardingActions,
      @NonNull InkPageIndicator fragmentDynamicCvvBoardingIndicator,
      @NonNull AppCompatButton fragmentDynamicCvvBoardingNext,
      @NonNull ViewPager2 fragmentDynamicCvvBoardingPager,
      @NonNull AppCompatButton fragmentDynamicCvvBoardingSkip) {
    this.rootView = rootView;
    this.fragmentDeferredOrderBoardingActions = fragmentDeferredOrderBoardingActions;
    this.fragmentDynamicCvvBoardingIndicator = fragmentDynamicCvvBoardingIndicator;
    this.fragmentDynamicCvvBoardingNext = fragmentDynamicCvvBoardingNext;
    this.fragmentDynamicCvvBoardingPager = fragmentDynamicCvvBoardingPager;
    this.fragmentDynamicCvvBoardingSkip = fragmentDynamicCvvBoardingSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicCvvBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicCvvBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated RelativeLayout rather than
    // the parent. Attaching happens by hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_cvv_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicCvvBoardingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Assigned before the search so that a break leaves id naming this view. Because it is
      // searched first, it is reported even if every later id is also absent.
      id = R.id.fragment_deferred_order_boarding_actions;
      RelativeLayout fragmentDeferredOrderBoardingActions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeferredOrderBoardingActions == null) {
        break missingId;
      }

      id = R.id.fragment_dynamic_cvv_boarding_indicator;
      InkPageIndicator fragmentDynamicCvvBoardingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDynamicCvvBoardingIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_dynamic_cvv_boarding_next;
      AppCompatButton fragmentDynamicCvvBoardingNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDynamicCvvBoardingNext == null) {
        break missingId;
      }

      id = R.id.fragment_dynamic_cvv_boarding_pager;
      // The assignment checks the type as ViewPager2, so any other view class under this id throws
      // ClassCastException instead of returning null.
      ViewPager2 fragmentDynamicCvvBoardingPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDynamicCvvBoardingPager == null) {
        break missingId;
      }

      id = R.id.fragment_dynamic_cvv_boarding_skip;
      AppCompatButton fragmentDynamicCvvBoardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDynamicCvvBoardingSkip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to RelativeLayout here, so a
      // layout with another root class fails at this point.
      return new FragmentDynamicCvvBoardingBinding((RelativeLayout) rootView,
          fragmentDeferredOrderBoardingActions, fragmentDynamicCvvBoardingIndicator,
          fragmentDynamicCvvBoardingNext, fragmentDynamicCvvBoardingPager,
          fragmentDynamicCvvBoardingSkip);
    }
    // getResourceName gives the full package:type/entry name, so a missing pager produces a
    // message ending in :id/fragment_dynamic_cvv_boarding_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
