/*
 * Binds a page layout rooted at a RelativeLayout to its content container, image, message text and
 * title text. inflate creates the views and calls bind, which looks up all four children once and
 * either returns the binding or throws naming the first id it could not find. Callers fill the
 * page through the public fields and attach it through getRoot.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * Only bind calls the private constructor, so a binding always carries all four child views.
 */
public final class ViewDynamicCvvBoardingPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout viewDynamicCvvBoardingPageContent;

  @NonNull
  public final AppCompatImageView viewDynamicCvvBoardingPageImage;

  @NonNull
  public final AppCompatTextView viewDynamicCvvBoardingPageMessage;

  @NonNull
  public final AppCompatTextView viewDynamicCvvBoardingPageTitle;

  private ViewDynamicCvvBoardingPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout viewDynamicCvvBoardingPageContent,
      @NonNull AppCompatImageView viewDynamicCvvBoardingPageImage,
      @NonNull AppCompatTextView viewDynamicCvvBoardingPageMessage,
      @NonNull AppCompatTextView viewDynamicCvvBoardingPageTitle) {
    this.rootView = rootView;
    this.viewDynamicCvvBoardingPageContent = viewDynamicCvvBoardingPageContent;
    this.viewDynamicCvvBoardingPageImage = viewDynamicCvvBoardingPageImage;
    this.viewDynamicCvvBoardingPageMessage = viewDynamicCvvBoardingPageMessage;
    this.viewDynamicCvvBoardingPageTitle = viewDynamicCvvBoardingPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicCvvBoardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached page with no parent, leaving its layout params unresolved until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicCvvBoardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the page root; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.view_dynamic_cvv_boarding_page, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicCvvBoardingPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; the order is
    // content, image, message, title, and the first absent one is reported.
    missingId: {
      id = R.id.view_dynamic_cvv_boarding_page_content;
      LinearLayout viewDynamicCvvBoardingPageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicCvvBoardingPageContent == null) {
        break missingId;
      }

      id = R.id.view_dynamic_cvv_boarding_page_image;
      AppCompatImageView viewDynamicCvvBoardingPageImage = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicCvvBoardingPageImage == null) {
        break missingId;
      }

      id = R.id.view_dynamic_cvv_boarding_page_message;
      AppCompatTextView viewDynamicCvvBoardingPageMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicCvvBoardingPageMessage == null) {
        break missingId;
      }

      id = R.id.view_dynamic_cvv_boarding_page_title;
      AppCompatTextView viewDynamicCvvBoardingPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicCvvBoardingPageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a RelativeLayout.
      return new ViewDynamicCvvBoardingPageBinding((RelativeLayout) rootView,
          viewDynamicCvvBoardingPageContent, viewDynamicCvvBoardingPageImage,
          viewDynamicCvvBoardingPageMessage, viewDynamicCvvBoardingPageTitle);
    }
    // Only reached through a break; the resource name makes the error show which of the four views
    // was not in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
