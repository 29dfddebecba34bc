/*
 * Binds a header made of a ViewPager2 and an InkPageIndicator inside a LinearLayout root. Both
 * inflate overloads defer to bind. bind requires the pager before the indicator and returns a
 * binding only when both exist; otherwise a NullPointerException names the first missing ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

public final class MonyboxProductHeaderViewBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pagerContainer;

  @NonNull
  public final InkPageIndicator productHeaderIndicator;

  private MonyboxProductHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pagerContainer, @NonNull InkPageIndicator productHeaderIndicator) {
    this.rootView = rootView;
    this.pagerContainer = pagerContainer;
    this.productHeaderIndicator = productHeaderIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonyboxProductHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonyboxProductHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the header itself; adding it to parent is left to
    // the check below.
    View root = inflater.inflate(R.layout.monybox_product_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonyboxProductHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pager_container;
      ViewPager2 pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      // Reached only after the pager was found, so if the indicator alone is absent the error
      // names product_header_indicator.
      id = R.id.product_header_indicator;
      InkPageIndicator productHeaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderIndicator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though both
      // children were found.
      return new MonyboxProductHeaderViewBinding((LinearLayout) rootView, pagerContainer,
          productHeaderIndicator);
    }
    // id still holds the ID of whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
