/*
 * Binds the fragment_deferred_order_boarding_page_1 layout, a RelativeLayout with an image, a
 * title, a text and a RelativeLayout named fragmentDeferredOrderBoardingPageImageC, to typed
 * fields. The inflate overloads create the view tree and bind looks up all four children by id.
 * bind yields a binding only when every child exists. Otherwise it throws a NullPointerException
 * whose message carries the resource name of the first absent id.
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

public final class FragmentDeferredOrderBoardingPage1Binding implements ViewBinding {
  /**
   * Holds the inflated root with its concrete type, so getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentDeferredOrderBoardingPageImage;

  /**
   * A second RelativeLayout inside the root, found by id, separate from the root itself.
   */
  @NonNull
  public final RelativeLayout fragmentDeferredOrderBoardingPageImageC;

  @NonNull
  public final AppCompatTextView fragmentDeferredOrderBoardingPageText;

  @NonNull
  public final AppCompatTextView fragmentDeferredOrderBoardingPageTitle;

  /**
   * Private; instances exist only through bind, which has already rejected any null view.
   */
  private FragmentDeferredOrderBoardingPage1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView fragmentDeferredOrderBoardingPageImage,
      @NonNull RelativeLayout fragmentDeferredOrderBoardingPageImageC,
      @NonNull AppCompatTextView fragmentDeferredOrderBoardingPageText,
      @NonNull AppCompatTextView fragmentDeferredOrderBoardingPageTitle) {
    this.rootView = rootView;
    this.fragmentDeferredOrderBoardingPageImage = fragmentDeferredOrderBoardingPageImage;
    this.fragmentDeferredOrderBoardingPageImageC = fragmentDeferredOrderBoardingPageImageC;
    this.fragmentDeferredOrderBoardingPageText = fragmentDeferredOrderBoardingPageText;
    this.fragmentDeferredOrderBoardingPageTitle = fragmentDeferredOrderBoardingPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeferredOrderBoardingPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps only the layout params from its own XML and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeferredOrderBoardingPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params while attach stays false. Attaching
    // then happens through addView only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deferred_order_boarding_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeferredOrderBoardingPage1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. A break from any step therefore leaves it naming the
    // missing view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.fragment_deferred_order_boarding_page_image;
      AppCompatImageView fragmentDeferredOrderBoardingPageImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeferredOrderBoardingPageImage == null) {
        break missingId;
      }

      id = R.id.fragment_deferred_order_boarding_page_image_c;
      // A null result here means neither the root's children nor their descendants carry this id.
      RelativeLayout fragmentDeferredOrderBoardingPageImageC = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeferredOrderBoardingPageImageC == null) {
        break missingId;
      }

      id = R.id.fragment_deferred_order_boarding_page_text;
      AppCompatTextView fragmentDeferredOrderBoardingPageText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeferredOrderBoardingPageText == null) {
        break missingId;
      }

      id = R.id.fragment_deferred_order_boarding_page_title;
      AppCompatTextView fragmentDeferredOrderBoardingPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeferredOrderBoardingPageTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the page root is not a RelativeLayout.
      return new FragmentDeferredOrderBoardingPage1Binding((RelativeLayout) rootView,
          fragmentDeferredOrderBoardingPageImage, fragmentDeferredOrderBoardingPageImageC,
          fragmentDeferredOrderBoardingPageText, fragmentDeferredOrderBoardingPageTitle);
    }
    // Example: if the image is found but fragmentDeferredOrderBoardingPageImageC is missing, id
    // equals R.id.fragment_deferred_order_boarding_page_image_c, and getResourceName reports that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
