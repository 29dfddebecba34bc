/*
 * Binds the fragment_deferred_order_boarding layout, a RelativeLayout holding a ViewPager, an
 * InkPageIndicator, next and skip buttons and an inner actions container, to typed fields.
 * Inflation and binding follow one path: inflate loads the layout and bind resolves five required
 * views by id. bind returns a binding only when all five exist and throws on the first one that
 * does not. Callers then work with the typed fields instead of searching the hierarchy.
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
import androidx.viewpager.widget.ViewPager;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

public final class FragmentDeferredOrderBoardingBinding implements ViewBinding {
  /**
   * The outer RelativeLayout, distinct from the actions RelativeLayout field below, and cast from
   * the inflated root in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested container found by its own id; it is not the root, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout fragmentDeferredOrderBoardingActions;

  @NonNull
  public final InkPageIndicator fragmentDeferredOrderBoardingIndicator;

  @NonNull
  public final AppCompatButton fragmentDeferredOrderBoardingNext;

  @NonNull
  public final ViewPager fragmentDeferredOrderBoardingPager;

  @NonNull
  public final AppCompatButton fragmentDeferredOrderBoardingSkip;

  /**
   * Private, and called only once bind has found all five views, so the fields hold non-null
   * references.
   */
  private FragmentDeferredOrderBoardingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentDeferredOrderBoardingActions,
      @NonNull InkPageIndicator fragmentDeferredOrderBoardingIndicator,
      @NonNull AppCompatButton fragmentDeferredOrderBoardingNext,
      @NonNull ViewPager fragmentDeferredOrderBoardingPager,
      @NonNull AppCompatButton fragmentDeferredOrderBoardingSkip) {
    this.rootView = rootView;
    this.fragmentDeferredOrderBoardingActions = fragmentDeferredOrderBoardingActions;
    this.fragmentDeferredOrderBoardingIndicator = fragmentDeferredOrderBoardingIndicator;
    this.fragmentDeferredOrderBoardingNext = fragmentDeferredOrderBoardingNext;
    this.fragmentDeferredOrderBoardingPager = fragmentDeferredOrderBoardingPager;
    this.fragmentDeferredOrderBoardingSkip = fragmentDeferredOrderBoardingSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeferredOrderBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeferredOrderBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and handled by addView, so the parent only contributes layout
    // params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.fragment_deferred_order_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeferredOrderBoardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block order fixes the lookup order: actions, indicator, next, pager, skip. After a
    // break, id holds the last id assigned, which is the one that was not found.
    missingId: {
      id = R.id.fragment_deferred_order_boarding_actions;
      RelativeLayout fragmentDeferredOrderBoardingActions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeferredOrderBoardingActions == null) {
        break missingId;
      }

      id = R.id.fragment_deferred_order_boarding_indicator;
      // findChildViewById returns the view typed as the local variable, so a view with this id
      // that is not an InkPageIndicator would fail with ClassCastException here rather than return
      // null.
      InkPageIndicator fragmentDeferredOrderBoardingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeferredOrderBoardingIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_deferred_order_boarding_next;
      AppCompatButton fragmentDeferredOrderBoardingNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeferredOrderBoardingNext == null) {
        break missingId;
      }

      id = R.id.fragment_deferred_order_boarding_pager;
      ViewPager fragmentDeferredOrderBoardingPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeferredOrderBoardingPager == null) {
        break missingId;
      }

      id = R.id.fragment_deferred_order_boarding_skip;
      AppCompatButton fragmentDeferredOrderBoardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeferredOrderBoardingSkip == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, the cast throws ClassCastException.
      return new FragmentDeferredOrderBoardingBinding((RelativeLayout) rootView,
          fragmentDeferredOrderBoardingActions, fragmentDeferredOrderBoardingIndicator,
          fragmentDeferredOrderBoardingNext, fragmentDeferredOrderBoardingPager,
          fragmentDeferredOrderBoardingSkip);
    }
    // Example: if the pager is missing, the first three lookups succeed and id is
    // R.id.fragment_deferred_order_boarding_pager. The skip button is never looked up, and the
    // message names the pager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
