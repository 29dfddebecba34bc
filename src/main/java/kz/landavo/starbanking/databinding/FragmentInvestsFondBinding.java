/*
 * Wraps the view tree inflated from fragment_invests_fond so callers reach its children through
 * typed final fields instead of repeated id lookups. Control enters through either inflate
 * overload, or straight through bind on a tree inflated elsewhere. Both inflate paths end in bind,
 * which looks up every required child by id in a fixed order and hands them all to the private
 * constructor. The first id that resolves to nothing aborts the binding with a
 * NullPointerException naming that id, so a returned instance holds a non-null value in every
 * field. The root must be a ProductDetailsView, and the child with id fragment_invests_info is
 * wrapped in its own ProductDetailsButtonBinding rather than stored as a bare view.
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

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;
import kz.landavo.starbanking.ui.widgets.IconButton;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;
import kz.landavo.starbanking.ui.widgets.productView.ProductDetailsView;

/**
 * A view binding for {@link R.layout#fragment_invests_fond}
 */
@SuppressWarnings("javadoc")
public final class FragmentInvestsFondBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind stores the same object in
   * investsRoot as well.
   */
  @NonNull
  private final ProductDetailsView rootView;

  @NonNull
  public final IconButton buy;

  @NonNull
  public final FrameLayout calendarFilter;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final AppCompatTextView fragmentInvestsAccountSubtitle;

  @NonNull
  public final AppCompatTextView fragmentInvestsBagAmount;

  @NonNull
  public final AppCompatTextView fragmentInvestsBagBuyHint;

  @NonNull
  public final LinearLayout fragmentInvestsBagHeaderActions;

  @NonNull
  public final TextView fragmentInvestsBagHeaderTitle;

  /**
   * A nested binding rather than a view: bind finds the view with id fragment_invests_info and
   * keeps only what ProductDetailsButtonBinding.bind returns for it, so its children are reached
   * through that binding's fields.
   */
  @NonNull
  public final ProductDetailsButtonBinding fragmentInvestsInfo;

  @NonNull
  public final ProgressView headerProgress;

  @NonNull
  public final LinearLayout investsActions;

  @NonNull
  public final CoordinatorLayout investsContent;

  @NonNull
  public final LinearLayout investsHeader;

  @NonNull
  public final LinearLayout investsHeaderActions;

  /**
   * Holds the root itself, not a descendant: bind fills it by casting rootView, so it is the very
   * object getRoot returns.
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

  /**
   * Only bind calls this, after every lookup has succeeded, so it stores the references without
   * checks of its own.
   */
  private FragmentInvestsFondBinding(@NonNull ProductDetailsView rootView, @NonNull IconButton buy,
      @NonNull FrameLayout calendarFilter, @NonNull EmptyStateView emptyState,
      @NonNull AppCompatTextView fragmentInvestsAccountSubtitle,
      @NonNull AppCompatTextView fragmentInvestsBagAmount,
      @NonNull AppCompatTextView fragmentInvestsBagBuyHint,
      @NonNull LinearLayout fragmentInvestsBagHeaderActions,
      @NonNull TextView fragmentInvestsBagHeaderTitle,
      @NonNull ProductDetailsButtonBinding fragmentInvestsInfo,
      @NonNull ProgressView headerProgress, @NonNull LinearLayout investsActions,
      @NonNull CoordinatorLayout investsContent, @NonNull LinearLayout investsHeader,
      @NonNull LinearLayout investsHeaderActions, @NonNull ProductDetailsView investsRoot,
      @NonNull RecyclerView list, @NonNull ProgressView progress, @NonNull RetryView retry,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.buy = buy;
    this.calendarFilter = calendarFilter;
    this.emptyState = emptyState;
    this.fragmentInvestsAccountSubtitle = fragmentInvestsAccountSubtitle;
    this.fragmentInvestsBagAmount = fragmentInvestsBagAmount;
    this.fragmentInvestsBagBuyHint = fragmentInvestsBagBuyHint;
    this.fragmentInvestsBagHeaderActions = fragmentInvestsBagHeaderActions;
    this.fragmentInvestsBagHeaderTitle = fragmentInvestsBagHeaderTitle;
    this.fragmentInvestsInfo = fragmentInvestsInfo;
    this.headerProgress = headerProgress;
    this.investsActions = investsActions;
    this.investsContent = investsContent;
    this.investsHeader = investsHeader;
    this.investsHeaderActions = investsHeaderActions;
    this.investsRoot = investsRoot;
    this.list = list;
    this.progress = progress;
    this.retry = retry;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ProductDetailsView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentInvestsFondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false so that parent only supplies layout params, then
   * adds the root by hand when attachToParent is set. attachToParent may be true only with a
   * non-null parent, because addView is then called on it. Returning bind(root) puts a freshly
   * inflated tree through the same missing-view check as any other.
   */
  @NonNull
  public static FragmentInvestsFondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invests_fond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ProductDetailsView whose descendants include every id looked up
   * below. ViewBindings.findChildViewById searches below rootView and not rootView itself, so the
   * root is never found by id; it is taken by a cast instead. For example, if buy is found but
   * calendar_filter is not, id still holds R.id.calendar_filter when the block is left, and the
   * exception message ends with that id's resource name.
   */
  @NonNull
  public static FragmentInvestsFondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored in the shared variable before its lookup, so on a miss the variable
      // names exactly the view that failed.
      id = R.id.buy;
      IconButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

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

      id = R.id.fragment_invests_info;
      View fragmentInvestsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsInfo == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null; the found
      // view itself is not kept, only the binding made from it.
      ProductDetailsButtonBinding binding_fragmentInvestsInfo = ProductDetailsButtonBinding.bind(fragmentInvestsInfo);

      id = R.id.headerProgress;
      ProgressView headerProgress = ViewBindings.findChildViewById(rootView, id);
      if (headerProgress == null) {
        break missingId;
      }

      id = R.id.invests_actions;
      LinearLayout investsActions = ViewBindings.findChildViewById(rootView, id);
      if (investsActions == null) {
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

      id = R.id.invests_header_actions;
      LinearLayout investsHeaderActions = ViewBindings.findChildViewById(rootView, id);
      if (investsHeaderActions == null) {
        break missingId;
      }

      // The root is not searched for by id. This cast throws ClassCastException when rootView is
      // not a ProductDetailsView, and it does so before the lookups for list, progress, retry and
      // swipe run.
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

      // Reached only when every lookup above found a view; the root is cast again for the rootView
      // argument, so rootView and investsRoot end up as the same object.
      return new FragmentInvestsFondBinding((ProductDetailsView) rootView, buy, calendarFilter,
          emptyState, fragmentInvestsAccountSubtitle, fragmentInvestsBagAmount,
          fragmentInvestsBagBuyHint, fragmentInvestsBagHeaderActions, fragmentInvestsBagHeaderTitle,
          binding_fragmentInvestsInfo, headerProgress, investsActions, investsContent, investsHeader,
          investsHeaderActions, investsRoot, list, progress, retry, swipe);
    }
    // Reached only through a break, so id holds a generated R.id value that getResourceName can
    // resolve, in the package:type/entry form; if only swipe is absent, the name ends in id/swipe.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers that inflate or bind this layout are
    // not forced to catch it; it means the tree lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
