/*
 * Binds the on_boarding_view layout, a RelativeLayout holding an image and two AppCompatTextViews,
 * to typed fields. inflate creates the views and calls bind. bind checks the description, then the
 * image, then the title, and returns a binding only when all three resolve; otherwise it throws
 * with the resource name of the first absent one.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * getRoot returns the same RelativeLayout object that bind was given.
 */
public final class OnBoardingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView onBoardingItemDescription;

  @NonNull
  public final AppCompatImageView onBoardingItemImage;

  @NonNull
  public final AppCompatTextView onBoardingItemTitle;

  private OnBoardingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView onBoardingItemDescription,
      @NonNull AppCompatImageView onBoardingItemImage,
      @NonNull AppCompatTextView onBoardingItemTitle) {
    this.rootView = rootView;
    this.onBoardingItemDescription = onBoardingItemDescription;
    this.onBoardingItemImage = onBoardingItemImage;
    this.onBoardingItemTitle = onBoardingItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to resolve the root's layout params; adding the view
    // is left to the check below.
    View root = inflater.inflate(R.layout.on_boarding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.on_boarding_item_description;
      AppCompatTextView onBoardingItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingItemDescription == null) {
        break missingId;
      }

      id = R.id.on_boarding_item_image;
      AppCompatImageView onBoardingItemImage = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingItemImage == null) {
        break missingId;
      }

      id = R.id.on_boarding_item_title;
      AppCompatTextView onBoardingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingItemTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RelativeLayout for the
      // cast.
      return new OnBoardingViewBinding((RelativeLayout) rootView, onBoardingItemDescription,
          onBoardingItemImage, onBoardingItemTitle);
    }
    // A layout lacking only on_boarding_item_image passes the description check and stops at the
    // image, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
