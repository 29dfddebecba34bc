/*
 * Gives typed access to the onboarding_fragment layout: under a RelativeLayout root it finds a
 * LinearLayout container, an InkPageIndicator, an AppCompatTextView and a ViewPager. Both inflate
 * overloads produce a hierarchy and pass it to bind. bind checks the four children in declaration
 * order, then either builds the immutable binding or throws NullPointerException with the missing
 * view's resource name.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

/**
 * All four child fields are non-null, because the constructor is private and runs only after
 * bind's checks.
 */
public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout onBoardingBottomContainer;

  @NonNull
  public final InkPageIndicator onBoardingIndicator;

  @NonNull
  public final AppCompatTextView onBoardingNextButton;

  @NonNull
  public final ViewPager onBoardingPager;

  private OnboardingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout onBoardingBottomContainer,
      @NonNull InkPageIndicator onBoardingIndicator,
      @NonNull AppCompatTextView onBoardingNextButton, @NonNull ViewPager onBoardingPager) {
    this.rootView = rootView;
    this.onBoardingBottomContainer = onBoardingBottomContainer;
    this.onBoardingIndicator = onBoardingIndicator;
    this.onBoardingNextButton = onBoardingNextButton;
    this.onBoardingPager = onBoardingPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root. With true, the
    // inflater would return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.on_boarding_bottom_container;
      LinearLayout onBoardingBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingBottomContainer == null) {
        break missingId;
      }

      id = R.id.on_boarding_indicator;
      InkPageIndicator onBoardingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingIndicator == null) {
        break missingId;
      }

      id = R.id.on_boarding_next_button;
      AppCompatTextView onBoardingNextButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingNextButton == null) {
        break missingId;
      }

      id = R.id.on_boarding_pager;
      ViewPager onBoardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingPager == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of a different type throws ClassCastException
      // here.
      return new OnboardingFragmentBinding((RelativeLayout) rootView, onBoardingBottomContainer,
          onBoardingIndicator, onBoardingNextButton, onBoardingPager);
    }
    // id is the id of the failed lookup; for example, it is on_boarding_pager when the first three
    // children exist but the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
