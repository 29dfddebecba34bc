/*
 * Turns the fragment_deffered_order layout into an object with public typed fields for its fifteen
 * child views, plus the CoordinatorLayout root. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each child by id in a fixed order, stops at the first one that
 * is absent and throws a NullPointerException naming it. Otherwise bind passes every view to the
 * private constructor. Callers then read the fields directly; the object does no further work and
 * shares its views with the inflated tree.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.screens.exchange.preferential.ConvertTypePicker;
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowView;
import kz.landavo.starbanking.ui.widgets.AmountView;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class FragmentDefferedOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatCheckBox addAccountRequirements;

  @NonNull
  public final HtmlTextView addAccountRequirementsTv;

  @NonNull
  public final AppCompatButton fragmentDefferedOrderAction;

  /**
   * This field and fragmentDefferedOrderAmountSell have the same view type and differ only by id.
   * If the two ids were swapped in the layout, the fields would swap silently and bind would raise
   * no error.
   */
  @NonNull
  public final EditablePaymentInvoiceRowView fragmentDefferedOrderAmountOrder;

  @NonNull
  public final EditablePaymentInvoiceRowView fragmentDefferedOrderAmountSell;

  /**
   * Like the two amount rows, the two account pickers share a type and are told apart only by
   * their ids, so bind cannot detect if they are swapped.
   */
  @NonNull
  public final AccountsPickerView fragmentDefferedOrderCrPicker;

  @NonNull
  public final AccountsPickerView fragmentDefferedOrderDbPicker;

  @NonNull
  public final AppCompatTextView fragmentDefferedOrderHint;

  @NonNull
  public final AppCompatTextView fragmentDefferedOrderRate;

  @NonNull
  public final ProgressView fragmentDefferedOrderRateProgress;

  @NonNull
  public final AmountView fragmentDefferedOrderSelectedRate;

  @NonNull
  public final ConvertTypePicker fragmentDefferedOrderTypePicker;

  /**
   * This FullProgressView is a different type from the ProgressView field above, so each must
   * match the class declared for its id in the layout.
   */
  @NonNull
  public final FullProgressView preferentialProgress;

  @NonNull
  public final AppCompatTextView referentialTypeHint;

  @NonNull
  public final BaseToolbar vtoolbar;

  /**
   * Private, so bind is the only way to create an instance. By then each of the fifteen lookups
   * has succeeded, which means every public field is non-null.
   */
  private FragmentDefferedOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatCheckBox addAccountRequirements,
      @NonNull HtmlTextView addAccountRequirementsTv,
      @NonNull AppCompatButton fragmentDefferedOrderAction,
      @NonNull EditablePaymentInvoiceRowView fragmentDefferedOrderAmountOrder,
      @NonNull EditablePaymentInvoiceRowView fragmentDefferedOrderAmountSell,
      @NonNull AccountsPickerView fragmentDefferedOrderCrPicker,
      @NonNull AccountsPickerView fragmentDefferedOrderDbPicker,
      @NonNull AppCompatTextView fragmentDefferedOrderHint,
      @NonNull AppCompatTextView fragmentDefferedOrderRate,
      @NonNull ProgressView fragmentDefferedOrderRateProgress,
      @NonNull AmountView fragmentDefferedOrderSelectedRate,
      @NonNull ConvertTypePicker fragmentDefferedOrderTypePicker,
      @NonNull FullProgressView preferentialProgress,
      @NonNull AppCompatTextView referentialTypeHint, @NonNull BaseToolbar vtoolbar) {
    this.rootView = rootView;
    this.addAccountRequirements = addAccountRequirements;
    this.addAccountRequirementsTv = addAccountRequirementsTv;
    this.fragmentDefferedOrderAction = fragmentDefferedOrderAction;
    this.fragmentDefferedOrderAmountOrder = fragmentDefferedOrderAmountOrder;
    this.fragmentDefferedOrderAmountSell = fragmentDefferedOrderAmountSell;
    this.fragmentDefferedOrderCrPicker = fragmentDefferedOrderCrPicker;
    this.fragmentDefferedOrderDbPicker = fragmentDefferedOrderDbPicker;
    this.fragmentDefferedOrderHint = fragmentDefferedOrderHint;
    this.fragmentDefferedOrderRate = fragmentDefferedOrderRate;
    this.fragmentDefferedOrderRateProgress = fragmentDefferedOrderRateProgress;
    this.fragmentDefferedOrderSelectedRate = fragmentDefferedOrderSelectedRate;
    this.fragmentDefferedOrderTypePicker = fragmentDefferedOrderTypePicker;
    this.preferentialProgress = preferentialProgress;
    this.referentialTypeHint = referentialTypeHint;
    this.vtoolbar = vtoolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefferedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout parameters from a container and is attached
    // to nothing, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefferedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent is used only to work out layout parameters, and adding
    // it happens explicitly below. When attachToParent is true, a null parent makes that addView
    // call throw.
    View root = inflater.inflate(R.layout.fragment_deffered_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefferedOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the step writes its id into id, so leaving the block early keeps the id
    // of the view that was not found. If the checkbox and text view are found but
    // fragment_deffered_order_action is not, the third step breaks with id holding that action id,
    // and the exception names it. Lookups that would come later are never tried, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.add_account_requirements;
      AppCompatCheckBox addAccountRequirements = ViewBindings.findChildViewById(rootView, id);
      if (addAccountRequirements == null) {
        break missingId;
      }

      id = R.id.add_account_requirements_tv;
      HtmlTextView addAccountRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (addAccountRequirementsTv == null) {
        break missingId;
      }

      id = R.id.fragment_deffered_order_action;
      AppCompatButton fragmentDefferedOrderAction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefferedOrderAction == null) {
        break missingId;
      }

      id = R.id.fragment_deffered_order_amount_order;
      // The lookup returns whatever view carries this id, typed by the variable. If the layout
      // puts a different class under the id, the mismatch appears at the point the value is used,
      // not as a null here.
      EditablePaymentInvoiceRowView fragmentDefferedOrderAmountOrder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefferedOrderAmountOrder == null) {
        break missingId;
      }

      id = R.id.fragment_deffered_order_amount_sell;
      EditablePaymentInvoiceRowView fragmentDefferedOrderAmountSell = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefferedOrderAmountSell == null) {
        break missingId;
      }

      id = R.id.fragment_deffered_order_cr_picker;
      AccountsPickerView fragmentDefferedOrderCrPicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefferedOrderCrPicker == null) {
        break missingId;
      }

      id = R.id.fragment_deffered_order_db_picker;
      AccountsPickerView fragmentDefferedOrderDbPicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefferedOrderDbPicker == null) {
        break missingId;
      }

      id = R.id.fragment_deffered_order_hint;
      AppCompatTextView fragmentDefferedOrderHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefferedOrderHint == null) {
        break missingId;
      }

      id = R.id.fragment_deffered_order_rate;
      AppCompatTextView fragmentDefferedOrderRate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefferedOrderRate == null) {
        break missingId;
      }

      id = R.id.fragment_deffered_order_rate_progress;
      ProgressView fragmentDefferedOrderRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefferedOrderRateProgress == null) {
        break missingId;
      }

      id = R.id.fragment_deffered_order_selectedRate;
      AmountView fragmentDefferedOrderSelectedRate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefferedOrderSelectedRate == null) {
        break missingId;
      }

      id = R.id.fragment_deffered_order_type_picker;
      ConvertTypePicker fragmentDefferedOrderTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefferedOrderTypePicker == null) {
        break missingId;
      }

      id = R.id.preferential_progress;
      FullProgressView preferentialProgress = ViewBindings.findChildViewById(rootView, id);
      if (preferentialProgress == null) {
        break missingId;
      }

      id = R.id.referential_type_hint;
      AppCompatTextView referentialTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (referentialTypeHint == null) {
        break missingId;
      }

      id = R.id.vtoolbar;
      BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (vtoolbar == null) {
        break missingId;
      }

      // This point is reached only when all fifteen lookups succeed. The cast then requires the
      // root of the tree to be a CoordinatorLayout, otherwise it throws ClassCastException.
      return new FragmentDefferedOrderBinding((CoordinatorLayout) rootView, addAccountRequirements,
          addAccountRequirementsTv, fragmentDefferedOrderAction, fragmentDefferedOrderAmountOrder,
          fragmentDefferedOrderAmountSell, fragmentDefferedOrderCrPicker,
          fragmentDefferedOrderDbPicker, fragmentDefferedOrderHint, fragmentDefferedOrderRate,
          fragmentDefferedOrderRateProgress, fragmentDefferedOrderSelectedRate,
          fragmentDefferedOrderTypePicker, preferentialProgress, referentialTypeHint, vtoolbar);
    }
    // By here id holds the first absent view's id, and getResourceName turns it into a
    // package-qualified name such as package:id/vtoolbar so the message is readable. If the id has
    // no name, this call throws Resources.NotFoundException, which replaces the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
