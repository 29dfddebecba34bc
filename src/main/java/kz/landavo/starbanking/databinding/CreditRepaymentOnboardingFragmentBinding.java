/*
 * Gives typed access to the four views of the credit repayment onboarding layout: a button, a page
 * indicator, a ViewPager and a skip text. The inflate methods inflate the layout and hand its root
 * to bind. bind finds each child by id in that order and calls the private constructor only after
 * all are found. A missing child makes bind throw a NullPointerException that names the id, so a
 * returned binding always has every field set.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;
import kz.landavo.starbanking.uikit.view.BccButton;
import kz.landavo.starbanking.uikit.view.BccTextView;

/**
 * 
 * {@link ViewBinding} class to reference the views in {@link R.layout#credit_repayment_onboarding_fragment}.
 * The following views are included:
 * <tt>
 * <ul>
 * <li>{@link #creditPaymentOnBoardingButton}</li>
 * <li>{@link #creditRepaymentOnBoardingIndicator}</li>
 * <li>{@link #creditRepaymentOnBoardingPager}</li>
 * <li>{@link #creditRepaymentOnBoardingSkip}</li>
 * </ul>
 * </tt>
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class CreditRepaymentOnboardingFragmentBinding implements ViewBinding {
  /**
   * The outer element of the layout, kept private and returned by getRoot; bind casts to
   * ConstraintLayout, so the root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BccButton creditPaymentOnBoardingButton;

  @NonNull
  public final InkPageIndicator creditRepaymentOnBoardingIndicator;

  @NonNull
  public final ViewPager creditRepaymentOnBoardingPager;

  @NonNull
  public final BccTextView creditRepaymentOnBoardingSkip;

  /**
   * Only bind calls this constructor, after checking each argument for null.
   */
  private CreditRepaymentOnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BccButton creditPaymentOnBoardingButton,
      @NonNull InkPageIndicator creditRepaymentOnBoardingIndicator,
      @NonNull ViewPager creditRepaymentOnBoardingPager,
      @NonNull BccTextView creditRepaymentOnBoardingSkip) {
    this.rootView = rootView;
    this.creditPaymentOnBoardingButton = creditPaymentOnBoardingButton;
    this.creditRepaymentOnBoardingIndicator = creditRepaymentOnBoardingIndicator;
    this.creditRepaymentOnBoardingPager = creditRepaymentOnBoardingPager;
    this.creditRepaymentOnBoardingSkip = creditRepaymentOnBoardingSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditRepaymentOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditRepaymentOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root; when attaching is wanted, the
    // root is added to the parent below.
    View root = inflater.inflate(R.layout.credit_repayment_onboarding_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditRepaymentOnboardingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; id then holds the id of the missing child, e.g.
    // R.id.credit_repayment_on_boarding_pager when the first two were found.
    missingId: {
      id = R.id.credit_payment_on_boarding_button;
      BccButton creditPaymentOnBoardingButton = ViewBindings.findChildViewById(rootView, id);
      if (creditPaymentOnBoardingButton == null) {
        break missingId;
      }

      id = R.id.credit_repayment_on_boarding_indicator;
      InkPageIndicator creditRepaymentOnBoardingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (creditRepaymentOnBoardingIndicator == null) {
        break missingId;
      }

      id = R.id.credit_repayment_on_boarding_pager;
      ViewPager creditRepaymentOnBoardingPager = ViewBindings.findChildViewById(rootView, id);
      if (creditRepaymentOnBoardingPager == null) {
        break missingId;
      }

      id = R.id.credit_repayment_on_boarding_skip;
      BccTextView creditRepaymentOnBoardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (creditRepaymentOnBoardingSkip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if the given root is of
      // another type.
      return new CreditRepaymentOnboardingFragmentBinding((ConstraintLayout) rootView,
          creditPaymentOnBoardingButton, creditRepaymentOnBoardingIndicator,
          creditRepaymentOnBoardingPager, creditRepaymentOnBoardingSkip);
    }
    // Translates the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
