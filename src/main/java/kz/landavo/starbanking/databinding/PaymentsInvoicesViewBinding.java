/*
 * Binds the payments_invoices_view layout to typed references. inflate creates the tree and
 * forwards its root to bind. bind resolves nine required children by id, in a fixed order, and
 * builds the binding through the private constructor. The root must be a PaymentsInvoicesView, and
 * that root object is stored twice: as the private rootView returned by getRoot and as the public
 * paymentsInvoicesView field. A missing id aborts binding with an exception naming that id, so a
 * constructed binding always has every field non-null.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentsInvoicesView;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;

public final class PaymentsInvoicesViewBinding implements ViewBinding {
  @NonNull
  private final PaymentsInvoicesView rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Is the root view itself, not a child: bind assigns it from a cast of rootView, so it is the
   * same object getRoot() returns.
   */
  @NonNull
  public final PaymentsInvoicesView paymentsInvoicesView;

  @NonNull
  public final AppBarLayout paymentsInvoicesViewAppbar;

  @NonNull
  public final CardView paymentsInvoicesViewCard;

  @NonNull
  public final CoordinatorLayout paymentsInvoicesViewContent;

  @NonNull
  public final TextView paymentsInvoicesViewCount;

  @NonNull
  public final RelativeLayout paymentsInvoicesViewCountsContainer;

  @NonNull
  public final EmptyStateView paymentsInvoicesViewEmptyState;

  @NonNull
  public final AppCompatImageView paymentsInvoicesViewMore;

  @NonNull
  public final TextView paymentsInvoicesViewTitle;

  private PaymentsInvoicesViewBinding(@NonNull PaymentsInvoicesView rootView,
      @NonNull RecyclerView list, @NonNull PaymentsInvoicesView paymentsInvoicesView,
      @NonNull AppBarLayout paymentsInvoicesViewAppbar, @NonNull CardView paymentsInvoicesViewCard,
      @NonNull CoordinatorLayout paymentsInvoicesViewContent,
      @NonNull TextView paymentsInvoicesViewCount,
      @NonNull RelativeLayout paymentsInvoicesViewCountsContainer,
      @NonNull EmptyStateView paymentsInvoicesViewEmptyState,
      @NonNull AppCompatImageView paymentsInvoicesViewMore,
      @NonNull TextView paymentsInvoicesViewTitle) {
    this.rootView = rootView;
    this.list = list;
    this.paymentsInvoicesView = paymentsInvoicesView;
    this.paymentsInvoicesViewAppbar = paymentsInvoicesViewAppbar;
    this.paymentsInvoicesViewCard = paymentsInvoicesViewCard;
    this.paymentsInvoicesViewContent = paymentsInvoicesViewContent;
    this.paymentsInvoicesViewCount = paymentsInvoicesViewCount;
    this.paymentsInvoicesViewCountsContainer = paymentsInvoicesViewCountsContainer;
    this.paymentsInvoicesViewEmptyState = paymentsInvoicesViewEmptyState;
    this.paymentsInvoicesViewMore = paymentsInvoicesViewMore;
    this.paymentsInvoicesViewTitle = paymentsInvoicesViewTitle;
  }

  /**
   * Returns the narrower PaymentsInvoicesView type instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public PaymentsInvoicesView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsInvoicesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created without parent layout
    // params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsInvoicesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent,
    // which is what bind expects. The parent, when given, only provides layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.payments_invoices_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsInvoicesViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup fails and the block is left, id holds
    // exactly the missing view's id. For example, if payments_invoices_view_card is absent, id
    // still equals R.id.payments_invoices_view_card, and the views after it are never searched.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root stands in for this field, with no lookup. The cast throws ClassCastException if
      // the layout's root is another view type, which happens before the remaining lookups run.
      PaymentsInvoicesView paymentsInvoicesView = (PaymentsInvoicesView) rootView;

      id = R.id.payments_invoices_view_appbar;
      AppBarLayout paymentsInvoicesViewAppbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentsInvoicesViewAppbar == null) {
        break missingId;
      }

      id = R.id.payments_invoices_view_card;
      CardView paymentsInvoicesViewCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentsInvoicesViewCard == null) {
        break missingId;
      }

      id = R.id.payments_invoices_view_content;
      CoordinatorLayout paymentsInvoicesViewContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentsInvoicesViewContent == null) {
        break missingId;
      }

      id = R.id.payments_invoices_view_count;
      TextView paymentsInvoicesViewCount = ViewBindings.findChildViewById(rootView, id);
      if (paymentsInvoicesViewCount == null) {
        break missingId;
      }

      id = R.id.payments_invoices_view_counts_container;
      RelativeLayout paymentsInvoicesViewCountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentsInvoicesViewCountsContainer == null) {
        break missingId;
      }

      id = R.id.payments_invoices_view_empty_state;
      EmptyStateView paymentsInvoicesViewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (paymentsInvoicesViewEmptyState == null) {
        break missingId;
      }

      id = R.id.payments_invoices_view_more;
      AppCompatImageView paymentsInvoicesViewMore = ViewBindings.findChildViewById(rootView, id);
      if (paymentsInvoicesViewMore == null) {
        break missingId;
      }

      id = R.id.payments_invoices_view_title;
      TextView paymentsInvoicesViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentsInvoicesViewTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type (two TextViews),
      // so swapping them would compile but wire the wrong views.
      return new PaymentsInvoicesViewBinding((PaymentsInvoicesView) rootView, list,
          paymentsInvoicesView, paymentsInvoicesViewAppbar, paymentsInvoicesViewCard,
          paymentsInvoicesViewContent, paymentsInvoicesViewCount, paymentsInvoicesViewCountsContainer,
          paymentsInvoicesViewEmptyState, paymentsInvoicesViewMore, paymentsInvoicesViewTitle);
    }
    // Converts the failing id to its resource name for the message, for example one ending in
    // id/payments_invoices_view_title when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
