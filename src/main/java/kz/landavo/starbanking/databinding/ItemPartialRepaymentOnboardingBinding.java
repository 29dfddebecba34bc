/*
 * Binds the partial-repayment onboarding item, a LinearLayoutCompat root holding a title, a
 * description and an image. Inflation builds R.layout.item_partial_repayment_onboarding and then
 * calls bind. bind resolves the three children and returns a binding whose fields all point into
 * that one inflated tree.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.uikit.view.BccTextView;

public final class ItemPartialRepaymentOnboardingBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to it; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BccTextView partialRepaymentOnBoardingDescription;

  @NonNull
  public final AppCompatImageView partialRepaymentOnBoardingImage;

  @NonNull
  public final BccTextView partialRepaymentOnBoardingTitle;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ItemPartialRepaymentOnboardingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BccTextView partialRepaymentOnBoardingDescription,
      @NonNull AppCompatImageView partialRepaymentOnBoardingImage,
      @NonNull BccTextView partialRepaymentOnBoardingTitle) {
    this.rootView = rootView;
    this.partialRepaymentOnBoardingDescription = partialRepaymentOnBoardingDescription;
    this.partialRepaymentOnBoardingImage = partialRepaymentOnBoardingImage;
    this.partialRepaymentOnBoardingTitle = partialRepaymentOnBoardingTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartialRepaymentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element produce no LayoutParams; call the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartialRepaymentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call passes false for attachToRoot, so the parent's LayoutParams still apply but
    // attaching happens below only on request, needing a non-null parent.
    View root = inflater.inflate(R.layout.item_partial_repayment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the description, image and title in that order and stops at the first missing one,
   * leaving its id in id. Only when all three exist is the root cast, so a wrong root type
   * surfaces as ClassCastException after the lookups.
   */
  @NonNull
  public static ItemPartialRepaymentOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.partial_repayment_on_boarding_description;
      BccTextView partialRepaymentOnBoardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (partialRepaymentOnBoardingDescription == null) {
        break missingId;
      }

      id = R.id.partial_repayment_on_boarding_image;
      AppCompatImageView partialRepaymentOnBoardingImage = ViewBindings.findChildViewById(rootView, id);
      if (partialRepaymentOnBoardingImage == null) {
        break missingId;
      }

      id = R.id.partial_repayment_on_boarding_title;
      BccTextView partialRepaymentOnBoardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (partialRepaymentOnBoardingTitle == null) {
        break missingId;
      }

      return new ItemPartialRepaymentOnboardingBinding((LinearLayoutCompat) rootView,
          partialRepaymentOnBoardingDescription, partialRepaymentOnBoardingImage,
          partialRepaymentOnBoardingTitle);
    }
    // The message names the first missing view, e.g. partial_repayment_on_boarding_image when the
    // description was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
