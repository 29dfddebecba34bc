/*
 * Binds the layout fragment_invests_account, whose root is a ProductDetailsView, and exposes
 * fourteen child views, one nested binding for an included block, and the root. Both inflate
 * overloads delegate to bind, which looks each child up by id in a fixed order and throws naming
 * the first id not found. The root is held twice, as rootView for getRoot and as investsRoot, and
 * both refer to the same object. The info block is exposed as a ProductDetailsButtonBinding built
 * from the view found here, not as a plain view.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Immutable holder: every public field is final and is set once by the private constructor.
 */
public final class FragmentInvestsAccountBinding implements ViewBinding {
  @NonNull
  private final ProductDetailsView rootView;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final LinearLayout fragmentInvestsAccountActions;

  @NonNull
  public final AppCompatTextView fragmentInvestsAccountAmount;

  /**
   * A nested binding rather than a view; its own fields reach the views inside the included block.
   */
  @NonNull
  public final ProductDetailsButtonBinding fragmentInvestsAccountInfo;

  @NonNull
  public final AppCompatTextView fragmentInvestsAccountSubtitle;

  @NonNull
  public final AppCompatTextView fragmentInvestsAccountTitle;

  @NonNull
  public final CoordinatorLayout investsContent;

  @NonNull
  public final LinearLayout investsHeader;

  @NonNull
  public final LinearLayout investsHeaderActions;

  /**
   * Same object as rootView, obtained in bind by casting, because findChildViewById never matches
   * the root itself.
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
  public final IconButton transfer;

  @NonNull
  public final IconButton transferBuy;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; investsRoot and
   * rootView receive the same object.
   */
  private FragmentInvestsAccountBinding(@NonNull ProductDetailsView rootView,
      @NonNull EmptyStateView emptyState, @NonNull LinearLayout fragmentInvestsAccountActions,
      @NonNull AppCompatTextView fragmentInvestsAccountAmount,
      @NonNull ProductDetailsButtonBinding fragmentInvestsAccountInfo,
      @NonNull AppCompatTextView fragmentInvestsAccountSubtitle,
      @NonNull AppCompatTextView fragmentInvestsAccountTitle,
      @NonNull CoordinatorLayout investsContent, @NonNull LinearLayout investsHeader,
      @NonNull LinearLayout investsHeaderActions, @NonNull ProductDetailsView investsRoot,
      @NonNull RecyclerView list, @NonNull ProgressView progress, @NonNull RetryView retry,
      @NonNull SwipeRefreshLayout swipe, @NonNull IconButton transfer,
      @NonNull IconButton transferBuy) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.fragmentInvestsAccountActions = fragmentInvestsAccountActions;
    this.fragmentInvestsAccountAmount = fragmentInvestsAccountAmount;
    this.fragmentInvestsAccountInfo = fragmentInvestsAccountInfo;
    this.fragmentInvestsAccountSubtitle = fragmentInvestsAccountSubtitle;
    this.fragmentInvestsAccountTitle = fragmentInvestsAccountTitle;
    this.investsContent = investsContent;
    this.investsHeader = investsHeader;
    this.investsHeaderActions = investsHeaderActions;
    this.investsRoot = investsRoot;
    this.list = list;
    this.progress = progress;
    this.retry = retry;
    this.swipe = swipe;
    this.transfer = transfer;
    this.transferBuy = transferBuy;
  }

  @Override
  @NonNull
  public ProductDetailsView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to produce layout
   * params and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentInvestsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed to false here and done separately below, while a given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_invests_account, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so with several views absent only the first one in that order is
   * reported. A found view of the wrong class fails with a ClassCastException at its assignment
   * rather than as a missing id.
   */
  @NonNull
  public static FragmentInvestsAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id set to the last id tried, which is the one that was
    // missing.
    missingId: {
      id = R.id.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.fragment_invests_account_actions;
      LinearLayout fragmentInvestsAccountActions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsAccountActions == null) {
        break missingId;
      }

      id = R.id.fragment_invests_account_amount;
      AppCompatTextView fragmentInvestsAccountAmount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsAccountAmount == null) {
        break missingId;
      }

      id = R.id.fragment_invests_account_info;
      // Fetched as a plain View because its children are reached through the nested binding built
      // below.
      View fragmentInvestsAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsAccountInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an error raised inside the nested bind surfaces
      // before any later missing id here is checked.
      ProductDetailsButtonBinding binding_fragmentInvestsAccountInfo = ProductDetailsButtonBinding.bind(fragmentInvestsAccountInfo);

      id = R.id.fragment_invests_account_subtitle;
      AppCompatTextView fragmentInvestsAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_invests_account_title;
      AppCompatTextView fragmentInvestsAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsAccountTitle == null) {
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

      // No id lookup and no null check: the root is always present, and the cast throws
      // ClassCastException if the layout's root is not a ProductDetailsView.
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

      id = R.id.transfer;
      IconButton transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.transfer_buy;
      IconButton transferBuy = ViewBindings.findChildViewById(rootView, id);
      if (transferBuy == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; it is the same instance as
      // investsRoot.
      return new FragmentInvestsAccountBinding((ProductDetailsView) rootView, emptyState,
          fragmentInvestsAccountActions, fragmentInvestsAccountAmount,
          binding_fragmentInvestsAccountInfo, fragmentInvestsAccountSubtitle,
          fragmentInvestsAccountTitle, investsContent, investsHeader, investsHeaderActions,
          investsRoot, list, progress, retry, swipe, transfer, transferBuy);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/transfer_buy when only that last lookup failed; an id the resources cannot resolve makes
    // this line throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
