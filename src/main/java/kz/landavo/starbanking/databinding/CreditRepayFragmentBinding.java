/*
 * Binds the six views of the credit repayment layout to final fields, so each is looked up once.
 * Either inflate method inflates the layout and calls bind; bind can also take an existing root.
 * bind resolves the button, the early repayment text, the toolbar, the progress view, the full
 * repayment container and the row view by id, in that order. If one is missing, it throws a
 * NullPointerException with that id's name instead of returning a partly filled object.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;

/**
 * 
 * {@link ViewBinding} class to reference the views in {@link R.layout#credit_repay_fragment}.
 * The following views are included:
 * <tt>
 * <ul>
 * <li>{@link #creditRepayBtn}</li>
 * <li>{@link #creditRepayEarlyRepayment}</li>
 * <li>{@link #creditRepayFragmentToolbar}</li>
 * <li>{@link #creditRepayProgress}</li>
 * <li>{@link #fullRepaymentContainer}</li>
 * <li>{@link #hintValueRow}</li>
 * </ul>
 * </tt>
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class CreditRepayFragmentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the incoming view to CoordinatorLayout, so
   * the layout's outer element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton creditRepayBtn;

  @NonNull
  public final TextView creditRepayEarlyRepayment;

  /**
   * Found directly by id as a BaseToolbar view, so its type must match the element declared in the
   * layout.
   */
  @NonNull
  public final BaseToolbar creditRepayFragmentToolbar;

  @NonNull
  public final FullProgressView creditRepayProgress;

  @NonNull
  public final LinearLayout fullRepaymentContainer;

  @NonNull
  public final DynamicRowsLinerLayout hintValueRow;

  private CreditRepayFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton creditRepayBtn, @NonNull TextView creditRepayEarlyRepayment,
      @NonNull BaseToolbar creditRepayFragmentToolbar, @NonNull FullProgressView creditRepayProgress,
      @NonNull LinearLayout fullRepaymentContainer, @NonNull DynamicRowsLinerLayout hintValueRow) {
    this.rootView = rootView;
    this.creditRepayBtn = creditRepayBtn;
    this.creditRepayEarlyRepayment = creditRepayEarlyRepayment;
    this.creditRepayFragmentToolbar = creditRepayFragmentToolbar;
    this.creditRepayProgress = creditRepayProgress;
    this.fullRepaymentContainer = fullRepaymentContainer;
    this.hintValueRow = hintValueRow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditRepayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditRepayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true the inflater would return the parent, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.credit_repay_fragment, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, since nothing checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all six children are present under rootView; otherwise it throws,
   * so callers never see a null field.
   */
  @NonNull
  public static CreditRepayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check leaves this block early, skipping the constructor, and id keeps
    // the value of the lookup that failed.
    missingId: {
      id = R.id.credit_repay_btn;
      AppCompatButton creditRepayBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditRepayBtn == null) {
        break missingId;
      }

      id = R.id.credit_repay_early_repayment;
      TextView creditRepayEarlyRepayment = ViewBindings.findChildViewById(rootView, id);
      if (creditRepayEarlyRepayment == null) {
        break missingId;
      }

      id = R.id.credit_repay_fragment_toolbar;
      BaseToolbar creditRepayFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (creditRepayFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.credit_repay_progress;
      FullProgressView creditRepayProgress = ViewBindings.findChildViewById(rootView, id);
      if (creditRepayProgress == null) {
        break missingId;
      }

      id = R.id.full_repayment_container;
      LinearLayout fullRepaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullRepaymentContainer == null) {
        break missingId;
      }

      id = R.id.hint_value_row;
      DynamicRowsLinerLayout hintValueRow = ViewBindings.findChildViewById(rootView, id);
      if (hintValueRow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order, which is the field order.
      return new CreditRepayFragmentBinding((CoordinatorLayout) rootView, creditRepayBtn,
          creditRepayEarlyRepayment, creditRepayFragmentToolbar, creditRepayProgress,
          fullRepaymentContainer, hintValueRow);
    }
    // Builds the message from the resource name of the missing id, e.g. package:id/hint_value_row
    // if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
