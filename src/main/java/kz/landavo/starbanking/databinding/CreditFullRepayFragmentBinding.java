/*
 * Holds typed references to the views of the full repayment layout, so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and bind can also be given a root that was
 * inflated elsewhere. bind looks up every required child by id and only then calls the private
 * constructor. If any child is absent it throws a NullPointerException naming that id, so a
 * returned object always has every field set. The toolbar is kept as a nested binding rather than
 * as a plain view.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

/**
 * 
 * {@link ViewBinding} class to reference the views in {@link R.layout#credit_full_repay_fragment}.
 * The following views are included:
 * <tt>
 * <ul>
 * <li>{@link #commissionContainer}</li>
 * <li>{@link #creditFullRepayAccountPicker}</li>
 * <li>{@link #creditFullRepayButton}</li>
 * <li>{@link #creditFullRepayCommission}</li>
 * <li>{@link #creditFullRepayPenalty}</li>
 * <li>{@link #creditFullRepayPrincipal}</li>
 * <li>{@link #creditFullRepayProgress}</li>
 * <li>{@link #creditFullRepayRows}</li>
 * <li>{@link #creditFullRepayToolbar}</li>
 * <li>{@link #creditFullRepayTotal}</li>
 * <li>{@link #penaltyContainer}</li>
 * <li>{@link #principalContainer}</li>
 * <li>{@link #totalAmountContainer}</li>
 * </ul>
 * </tt>
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class CreditFullRepayFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to RelativeLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commissionContainer;

  @NonNull
  public final AccountsPickerView creditFullRepayAccountPicker;

  @NonNull
  public final AppCompatButton creditFullRepayButton;

  @NonNull
  public final AppCompatTextView creditFullRepayCommission;

  @NonNull
  public final AppCompatTextView creditFullRepayPenalty;

  @NonNull
  public final AppCompatTextView creditFullRepayPrincipal;

  @NonNull
  public final FullProgressView creditFullRepayProgress;

  @NonNull
  public final RelativeLayout creditFullRepayRows;

  /**
   * A nested binding, not a view: bind finds the include's root by credit_full_repay_toolbar and
   * wraps it with IncludeToolbarBinding.bind, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final IncludeToolbarBinding creditFullRepayToolbar;

  @NonNull
  public final AppCompatTextView creditFullRepayTotal;

  @NonNull
  public final LinearLayout penaltyContainer;

  @NonNull
  public final LinearLayout principalContainer;

  @NonNull
  public final LinearLayout totalAmountContainer;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument; the
   * fields are final and never change afterwards.
   */
  private CreditFullRepayFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commissionContainer,
      @NonNull AccountsPickerView creditFullRepayAccountPicker,
      @NonNull AppCompatButton creditFullRepayButton,
      @NonNull AppCompatTextView creditFullRepayCommission,
      @NonNull AppCompatTextView creditFullRepayPenalty,
      @NonNull AppCompatTextView creditFullRepayPrincipal,
      @NonNull FullProgressView creditFullRepayProgress,
      @NonNull RelativeLayout creditFullRepayRows,
      @NonNull IncludeToolbarBinding creditFullRepayToolbar,
      @NonNull AppCompatTextView creditFullRepayTotal, @NonNull LinearLayout penaltyContainer,
      @NonNull LinearLayout principalContainer, @NonNull LinearLayout totalAmountContainer) {
    this.rootView = rootView;
    this.commissionContainer = commissionContainer;
    this.creditFullRepayAccountPicker = creditFullRepayAccountPicker;
    this.creditFullRepayButton = creditFullRepayButton;
    this.creditFullRepayCommission = creditFullRepayCommission;
    this.creditFullRepayPenalty = creditFullRepayPenalty;
    this.creditFullRepayPrincipal = creditFullRepayPrincipal;
    this.creditFullRepayProgress = creditFullRepayProgress;
    this.creditFullRepayRows = creditFullRepayRows;
    this.creditFullRepayToolbar = creditFullRepayToolbar;
    this.creditFullRepayTotal = creditFullRepayTotal;
    this.penaltyContainer = penaltyContainer;
    this.principalContainer = principalContainer;
    this.totalAmountContainer = totalAmountContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static CreditFullRepayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditFullRepayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching. The parent then only supplies layout
    // parameters for the root. With true, the inflater would return the parent instead of the
    // inflated root, so attaching is done by hand below and bind still receives the root itself.
    View root = inflater.inflate(R.layout.credit_full_repay_fragment, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen required children in the order of the field list and returns a binding
   * only when all are found; the passed view must be the layout's root.
   */
  @NonNull
  public static CreditFullRepayFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. For example, if
    // penalty_container were absent, the first ten lookups pass, id becomes
    // R.id.penalty_container, and control jumps to the error path below.
    missingId: {
      id = R.id.commission_container;
      LinearLayout commissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (commissionContainer == null) {
        break missingId;
      }

      id = R.id.credit_full_repay_account_picker;
      AccountsPickerView creditFullRepayAccountPicker = ViewBindings.findChildViewById(rootView, id);
      if (creditFullRepayAccountPicker == null) {
        break missingId;
      }

      id = R.id.credit_full_repay_button;
      AppCompatButton creditFullRepayButton = ViewBindings.findChildViewById(rootView, id);
      if (creditFullRepayButton == null) {
        break missingId;
      }

      id = R.id.credit_full_repay_commission;
      AppCompatTextView creditFullRepayCommission = ViewBindings.findChildViewById(rootView, id);
      if (creditFullRepayCommission == null) {
        break missingId;
      }

      id = R.id.credit_full_repay_penalty;
      AppCompatTextView creditFullRepayPenalty = ViewBindings.findChildViewById(rootView, id);
      if (creditFullRepayPenalty == null) {
        break missingId;
      }

      id = R.id.credit_full_repay_principal;
      AppCompatTextView creditFullRepayPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (creditFullRepayPrincipal == null) {
        break missingId;
      }

      id = R.id.credit_full_repay_progress;
      FullProgressView creditFullRepayProgress = ViewBindings.findChildViewById(rootView, id);
      if (creditFullRepayProgress == null) {
        break missingId;
      }

      id = R.id.credit_full_repay_rows;
      RelativeLayout creditFullRepayRows = ViewBindings.findChildViewById(rootView, id);
      if (creditFullRepayRows == null) {
        break missingId;
      }

      id = R.id.credit_full_repay_toolbar;
      // Looked up as a plain View, since this view is only passed on to the nested binding.
      View creditFullRepayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (creditFullRepayToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      IncludeToolbarBinding binding_creditFullRepayToolbar = IncludeToolbarBinding.bind(creditFullRepayToolbar);

      id = R.id.credit_full_repay_total;
      AppCompatTextView creditFullRepayTotal = ViewBindings.findChildViewById(rootView, id);
      if (creditFullRepayTotal == null) {
        break missingId;
      }

      id = R.id.penalty_container;
      LinearLayout penaltyContainer = ViewBindings.findChildViewById(rootView, id);
      if (penaltyContainer == null) {
        break missingId;
      }

      id = R.id.principal_container;
      LinearLayout principalContainer = ViewBindings.findChildViewById(rootView, id);
      if (principalContainer == null) {
        break missingId;
      }

      id = R.id.total_amount_container;
      LinearLayout totalAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountContainer == null) {
        break missingId;
      }

      return new CreditFullRepayFragmentBinding((RelativeLayout) rootView, commissionContainer,
          creditFullRepayAccountPicker, creditFullRepayButton, creditFullRepayCommission,
          creditFullRepayPenalty, creditFullRepayPrincipal, creditFullRepayProgress,
          creditFullRepayRows, binding_creditFullRepayToolbar, creditFullRepayTotal,
          penaltyContainer, principalContainer, totalAmountContainer);
    }
    // Reached only through a break. Turns the int id into its resource name, of the form
    // package:id/entry, so the exception message names the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
