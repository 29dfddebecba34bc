/*
 * Binds the views of the fragment_exchange_rates layout to typed fields, so callers reach them
 * without looking each one up. Both inflate overloads build the view tree and pass its root to
 * bind, or a caller can pass an already inflated root straight to bind. bind looks up eight child
 * views by id in a fixed order and builds an instance only when every one is found. Otherwise the
 * first missing id is reported in a NullPointerException, so a binding never holds a null field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class FragmentExchangeRatesBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts whatever root it is given to
   * CoordinatorLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ProgressView progressGold;

  @NonNull
  public final TextView ratesDate;

  @NonNull
  public final CardView ratesGoldContainer;

  @NonNull
  public final RecyclerView ratesGoldRecyclerView;

  @NonNull
  public final TextView ratesGoldTitle;

  @NonNull
  public final RecyclerView ratesRecyclerView;

  /**
   * Private so that an instance can come only from bind, after every view has been checked as
   * present.
   */
  private FragmentExchangeRatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressView progress,
      @NonNull ProgressView progressGold, @NonNull TextView ratesDate,
      @NonNull CardView ratesGoldContainer, @NonNull RecyclerView ratesGoldRecyclerView,
      @NonNull TextView ratesGoldTitle, @NonNull RecyclerView ratesRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progress = progress;
    this.progressGold = progressGold;
    this.ratesDate = ratesDate;
    this.ratesGoldContainer = ratesGoldContainer;
    this.ratesGoldRecyclerView = ratesGoldRecyclerView;
    this.ratesGoldTitle = ratesGoldTitle;
    this.ratesRecyclerView = ratesRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is asked for. With true, LayoutInflater returns the
    // parent rather than the layout's own root, and bind needs that root. The parent still
    // supplies layout params, and the attach is then done by hand just below.
    View root = inflater.inflate(R.layout.fragment_exchange_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeRatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so after any break, id names the first view that
    // was not found. If both progress and rates_date are absent, the message names progress only.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_gold;
      ProgressView progressGold = ViewBindings.findChildViewById(rootView, id);
      if (progressGold == null) {
        break missingId;
      }

      id = R.id.rates_date;
      TextView ratesDate = ViewBindings.findChildViewById(rootView, id);
      if (ratesDate == null) {
        break missingId;
      }

      id = R.id.rates_gold_container;
      CardView ratesGoldContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratesGoldContainer == null) {
        break missingId;
      }

      id = R.id.rates_gold_recycler_view;
      RecyclerView ratesGoldRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratesGoldRecyclerView == null) {
        break missingId;
      }

      id = R.id.rates_gold_title;
      TextView ratesGoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratesGoldTitle == null) {
        break missingId;
      }

      id = R.id.rates_recycler_view;
      RecyclerView ratesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratesRecyclerView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FragmentExchangeRatesBinding((CoordinatorLayout) rootView, appBarLayout, progress,
          progressGold, ratesDate, ratesGoldContainer, ratesGoldRecyclerView, ratesGoldTitle,
          ratesRecyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows the id's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
