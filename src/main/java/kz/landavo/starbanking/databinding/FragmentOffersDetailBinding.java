/*
 * Inflates the offer detail layout and keeps seven views as typed fields: body container, close
 * icon, date and header text, a web view for the offer info, the more button and the image. Both
 * inflate overloads end in bind, which looks up the seven views in a fixed order and builds the
 * holder only if all are found. A missing view ends the lookup and raises an exception that names
 * it, so any holder returned has every field set.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;
import kz.landavo.starbanking.ui.widgets.LollipopFixedWebView;

public final class FragmentOffersDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout offersBodyLl;

  @NonNull
  public final IconView offersDetailCloseBtn;

  @NonNull
  public final AppCompatTextView offersDetailDate;

  @NonNull
  public final AppCompatTextView offersDetailHeader;

  @NonNull
  public final LollipopFixedWebView offersDetailInfo;

  @NonNull
  public final AppCompatButton offersDetailInfoMore;

  @NonNull
  public final AppCompatImageView offersImage;

  /**
   * Called only from bind, with views it has just found.
   */
  private FragmentOffersDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout offersBodyLl, @NonNull IconView offersDetailCloseBtn,
      @NonNull AppCompatTextView offersDetailDate, @NonNull AppCompatTextView offersDetailHeader,
      @NonNull LollipopFixedWebView offersDetailInfo, @NonNull AppCompatButton offersDetailInfoMore,
      @NonNull AppCompatImageView offersImage) {
    this.rootView = rootView;
    this.offersBodyLl = offersBodyLl;
    this.offersDetailCloseBtn = offersDetailCloseBtn;
    this.offersDetailDate = offersDetailDate;
    this.offersDetailHeader = offersDetailHeader;
    this.offersDetailInfo = offersDetailInfo;
    this.offersDetailInfoMore = offersDetailInfoMore;
    this.offersImage = offersImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so no layout params are taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. With true it would return parent,
    // and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_offers_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // Seven lookups follow in a fixed order. Changing the order changes only which missing view
      // is reported when several are absent.
      id = R.id.offers_body_ll;
      LinearLayout offersBodyLl = ViewBindings.findChildViewById(rootView, id);
      if (offersBodyLl == null) {
        break missingId;
      }

      id = R.id.offers_detail_close_btn;
      IconView offersDetailCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (offersDetailCloseBtn == null) {
        break missingId;
      }

      id = R.id.offers_detail_date;
      AppCompatTextView offersDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (offersDetailDate == null) {
        break missingId;
      }

      id = R.id.offers_detail_header;
      AppCompatTextView offersDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (offersDetailHeader == null) {
        break missingId;
      }

      id = R.id.offers_detail_info;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id of any other class throws ClassCastException here.
      LollipopFixedWebView offersDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (offersDetailInfo == null) {
        break missingId;
      }

      id = R.id.offers_detail_info_more;
      AppCompatButton offersDetailInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (offersDetailInfoMore == null) {
        break missingId;
      }

      id = R.id.offers_image;
      AppCompatImageView offersImage = ViewBindings.findChildViewById(rootView, id);
      if (offersImage == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException.
      return new FragmentOffersDetailBinding((CoordinatorLayout) rootView, offersBodyLl,
          offersDetailCloseBtn, offersDetailDate, offersDetailHeader, offersDetailInfo,
          offersDetailInfoMore, offersImage);
    }
    // Suppose the header is absent: id is R.id.offers_detail_header at the break. The message
    // names it, and the info, more button and image are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
