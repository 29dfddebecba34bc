/*
 * Binds the exchange filter screen's layout to typed fields. inflate builds the layout detached,
 * adds it to a parent only on request, and passes the new root to bind. bind finds eight required
 * children by ID in a fixed order and casts the root to FrameLayout. It either returns a fully
 * populated binding or throws, naming the first missing ID. The root FrameLayout is exposed twice,
 * through getRoot and through exchangeFilterRoot.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class ExchangeFilterFragmentBinding implements ViewBinding {
  /**
   * Same object as exchangeFilterRoot; both come from the root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView currencyFilterList;

  @NonNull
  public final AppCompatTextView currencyFilterListHint;

  @NonNull
  public final AppCompatButton exchangeFilterAcceptButton;

  @NonNull
  public final AppCompatImageView exchangeFilterCollapseIcon;

  @NonNull
  public final AppCompatTextView exchangeFilterHint;

  @NonNull
  public final RecyclerView exchangeFilterList;

  @NonNull
  public final FullProgressView exchangeFilterProgress;

  /**
   * Not searched for by ID: bind takes it from rootView, so it is the root itself.
   */
  @NonNull
  public final FrameLayout exchangeFilterRoot;

  /**
   * Only bind calls this, and only after all eight lookups succeeded.
   */
  private ExchangeFilterFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RecyclerView currencyFilterList,
      @NonNull AppCompatTextView currencyFilterListHint,
      @NonNull AppCompatButton exchangeFilterAcceptButton,
      @NonNull AppCompatImageView exchangeFilterCollapseIcon,
      @NonNull AppCompatTextView exchangeFilterHint, @NonNull RecyclerView exchangeFilterList,
      @NonNull FullProgressView exchangeFilterProgress, @NonNull FrameLayout exchangeFilterRoot) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.currencyFilterList = currencyFilterList;
    this.currencyFilterListHint = currencyFilterListHint;
    this.exchangeFilterAcceptButton = exchangeFilterAcceptButton;
    this.exchangeFilterCollapseIcon = exchangeFilterCollapseIcon;
    this.exchangeFilterHint = exchangeFilterHint;
    this.exchangeFilterList = exchangeFilterList;
    this.exchangeFilterProgress = exchangeFilterProgress;
    this.exchangeFilterRoot = exchangeFilterRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot into a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters, and the returned view is
    // the layout root that bind needs rather than parent.
    View root = inflater.inflate(R.layout.exchange_filter_fragment, parent, false);
    // Attachment is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID, skipping the
    // return below.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.currency_filter_list;
      RecyclerView currencyFilterList = ViewBindings.findChildViewById(rootView, id);
      if (currencyFilterList == null) {
        break missingId;
      }

      id = R.id.currency_filter_list_hint;
      AppCompatTextView currencyFilterListHint = ViewBindings.findChildViewById(rootView, id);
      if (currencyFilterListHint == null) {
        break missingId;
      }

      id = R.id.exchange_filter_accept_button;
      AppCompatButton exchangeFilterAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFilterAcceptButton == null) {
        break missingId;
      }

      id = R.id.exchange_filter_collapse_icon;
      AppCompatImageView exchangeFilterCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFilterCollapseIcon == null) {
        break missingId;
      }

      id = R.id.exchange_filter_hint;
      AppCompatTextView exchangeFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFilterHint == null) {
        break missingId;
      }

      id = R.id.exchange_filter_list;
      RecyclerView exchangeFilterList = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFilterList == null) {
        break missingId;
      }

      id = R.id.exchange_filter_progress;
      FullProgressView exchangeFilterProgress = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFilterProgress == null) {
        break missingId;
      }

      // Unlike the others this view is not looked up; a root that is not a FrameLayout fails here
      // with ClassCastException instead of the missing-view error.
      FrameLayout exchangeFilterRoot = (FrameLayout) rootView;

      return new ExchangeFilterFragmentBinding((FrameLayout) rootView, bottomContainer,
          currencyFilterList, currencyFilterListHint, exchangeFilterAcceptButton,
          exchangeFilterCollapseIcon, exchangeFilterHint, exchangeFilterList,
          exchangeFilterProgress, exchangeFilterRoot);
    }
    // Because lookups run in order, the message names the first missing view; with both the
    // container and the list missing, it names bottom_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
