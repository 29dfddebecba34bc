/*
 * Binds the layout fragment_invests_bag, whose root is a ProductDetailsView, and exposes fifteen
 * child views found by id plus the root itself as investsRoot. Both inflate overloads hand the new
 * root to bind, which checks each id in field order and throws naming the first one absent. Only
 * when all are found does the private constructor build the binding. The two ProgressView fields,
 * headerProgress and progress, are each resolved by their own id, so they refer to different
 * views.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;
import kz.landavo.starbanking.ui.widgets.productView.ProductDetailsView;

public final class FragmentInvestsBagBinding implements ViewBinding {
  @NonNull
  private final ProductDetailsView rootView;

  @NonNull
  public final FrameLayout calendarFilter;

  @NonNull
  public final EmptyStateView emptyState;

  /**
   * Its id, fragment_invests_account_subtitle, is also used by FragmentInvestsAccountBinding; here
   * it is searched only under this binding's root.
   */
  @NonNull
  public final AppCompatTextView fragmentInvestsAccountSubtitle;

  @NonNull
  public final AppCompatTextView fragmentInvestsBagAmount;

  @NonNull
  public final AppCompatTextView fragmentInvestsBagBuyHint;

  @NonNull
  public final LinearLayout fragmentInvestsBagHeaderActions;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView fragmentInvestsBagHeaderTitle;

  @NonNull
  public final ProgressView headerProgress;

  @NonNull
  public final CoordinatorLayout investsContent;

  @NonNull
  public final LinearLayout investsHeader;

  /**
   * Same instance as rootView, obtained by a cast because findChildViewById searches children
   * only.
   */
  @NonNull
  public final ProductDetailsView investsRoot;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private; only bind calls it, after all fifteen lookups have returned non-null.
   */
  private FragmentInvestsBagBinding(@NonNull ProductDetailsView rootView,
      @NonNull FrameLayout calendarFilter, @NonNull EmptyStateView emptyState,
      @NonNull AppCompatTextView fragmentInvestsAccountSubtitle,
      @NonNull AppCompatTextView fragmentInvestsBagAmount,
      @NonNull AppCompatTextView fragmentInvestsBagBuyHint,
      @NonNull LinearLayout fragmentInvestsBagHeaderActions,
      @NonNull TextView fragmentInvestsBagHeaderTitle, @NonNull ProgressView headerProgress,
      @NonNull CoordinatorLayout investsContent, @NonNull LinearLayout investsHeader,
      @NonNull ProductDetailsView investsRoot, @NonNull RecyclerView list,
      @NonNull ProgressView progress, @NonNull RetryView retry,
      @NonNull SwipeRefreshLayout swipe, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.calendarFilter = calendarFilter;
    this.emptyState = emptyState;
    this.fragmentInvestsAccountSubtitle = fragmentInvestsAccountSubtitle;
    this.fragmentInvestsBagAmount = fragmentInvestsBagAmount;
    this.fragmentInvestsBagBuyHint = fragmentInvestsBagBuyHint;
    this.fragmentInvestsBagHeaderActions = fragmentInvestsBagHeaderActions;
    this.fragmentInvestsBagHeaderTitle = fragmentInvestsBagHeaderTitle;
    this.headerProgress = headerProgress;
    this.investsContent = investsContent;
    this.investsHeader = investsHeader;
    this.investsRoot = investsRoot;
    this.list = list;
    this.progress = progress;
    this.retry = retry;
    this.swipe = swipe;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ProductDetailsView getRoot() {
    return rootView;
  }

  /**
   * No parent: the root's layout_ attributes produce no layout params, and the caller must attach
   * the root.
   */
  @NonNull
  public static FragmentInvestsBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestsBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a supplied parent still yields layout params, and attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_invests_bag, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent id; a view found with the right id but the wrong class throws
   * ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentInvestsBagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block leaves id at the value whose lookup failed.
    missingId: {
      id = R.id.calendar_filter;
      FrameLayout calendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilter == null) {
        break missingId;
      }

      id = R.id.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.fragment_invests_account_subtitle;
      AppCompatTextView fragmentInvestsAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_invests_bag_amount;
      AppCompatTextView fragmentInvestsBagAmount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsBagAmount == null) {
        break missingId;
      }

      id = R.id.fragment_invests_bag_buy_hint;
      AppCompatTextView fragmentInvestsBagBuyHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsBagBuyHint == null) {
        break missingId;
      }

      id = R.id.fragment_invests_bag_header_actions;
      LinearLayout fragmentInvestsBagHeaderActions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsBagHeaderActions == null) {
        break missingId;
      }

      id = R.id.fragment_invests_bag_header_title;
      TextView fragmentInvestsBagHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsBagHeaderTitle == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is headerProgress, so the layout must declare
      // that exact name.
      id = R.id.headerProgress;
      ProgressView headerProgress = ViewBindings.findChildViewById(rootView, id);
      if (headerProgress == null) {
        break missingId;
      }

      id = R.id.invests_content;
      CoordinatorLayout investsContent = ViewBindings.findChildViewById(rootView, id);
      if (investsContent == null) {
        break missingId;
      }

      id = R.id.invests_header;
      LinearLayout investsHeader = ViewBindings.findChildViewById(rootView, id);
      if (investsHeader == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, throwing ClassCastException if it is not a
      // ProductDetailsView.
      ProductDetailsView investsRoot = (ProductDetailsView) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root is cast again for rootView, and
      // the same object also fills investsRoot.
      return new FragmentInvestsBagBinding((ProductDetailsView) rootView, calendarFilter, emptyState,
          fragmentInvestsAccountSubtitle, fragmentInvestsBagAmount, fragmentInvestsBagBuyHint,
          fragmentInvestsBagHeaderActions, fragmentInvestsBagHeaderTitle, headerProgress,
          investsContent, investsHeader, investsRoot, list, progress, retry, swipe, tabs);
    }
    // Turns id into a name of the form package:id/entry, for example ending in id/tabs when only
    // the last lookup failed, and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
