/*
 * Binds the layout R.layout.utility_item_alseco_form_row_view to typed references for its
 * twenty-four child views, with the custom AlsecoInvoiceFormView as root. The inflate methods
 * build the tree and always finish through bind, which resolves each child by id in a fixed order
 * and then calls the private constructor with all of them. bind is also usable on a tree that was
 * inflated elsewhere. After construction every reference is final and non-null. Callers read the
 * children from the public fields and the root from getRoot, which returns the custom type so no
 * cast is needed.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.complex.AlsecoInvoiceFormView;

/**
 * The constructor is private, so instances come only from bind, which passes in views it has
 * already found.
 */
public final class UtilityItemAlsecoFormRowViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to the custom form
   * view rather than plain View.
   */
  @NonNull
  private final AlsecoInvoiceFormView rootView;

  @NonNull
  public final TextView utilityItemAlsecoFormRowViewAmountTitle;

  @NonNull
  public final TextView utilityItemAlsecoFormRowViewAmountValue;

  @NonNull
  public final LinearLayout utilityItemAlsecoFormRowViewBody;

  @NonNull
  public final LinearLayout utilityItemAlsecoFormRowViewCounter;

  /**
   * This field and the current-value field below are both AppCompatEditText, so the inflated
   * elements under these ids must be that class or a subclass. A plain EditText would fail the
   * implicit cast that happens when findChildViewById's generic result is assigned in bind.
   */
  @NonNull
  public final AppCompatEditText utilityItemAlsecoFormRowViewCurrentPrev;

  @NonNull
  public final AppCompatEditText utilityItemAlsecoFormRowViewCurrentValue;

  @NonNull
  public final LinearLayout utilityItemAlsecoFormRowViewDebt;

  /**
   * Typed as the framework android.widget.Switch, so the element with the debt_value id must be
   * that class or a subclass. Any other widget there makes the assignment in bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Switch utilityItemAlsecoFormRowViewDebtValue;

  @NonNull
  public final RelativeLayout utilityItemAlsecoFormRowViewDiffAmount;

  /**
   * Needs an AppCompatImageView at runtime. That holds when the layout names one directly, or when
   * the inflater in use swaps ImageView for it; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView utilityItemAlsecoFormRowViewDiffAmountIcon;

  @NonNull
  public final TextView utilityItemAlsecoFormRowViewDiffAmountTitle;

  @NonNull
  public final TextView utilityItemAlsecoFormRowViewDiffAmountValue;

  @NonNull
  public final TextView utilityItemAlsecoFormRowViewDiffCount;

  @NonNull
  public final TextView utilityItemAlsecoFormRowViewDiffMonth;

  /**
   * Same type rule as the image views: the element found under the enable id must be an
   * AppCompatCheckBox instance.
   */
  @NonNull
  public final AppCompatCheckBox utilityItemAlsecoFormRowViewEnable;

  @NonNull
  public final AppCompatImageView utilityItemAlsecoFormRowViewExpand;

  @NonNull
  public final LinearLayout utilityItemAlsecoFormRowViewFine;

  /**
   * A second framework Switch. It is looked up independently of the debt switch, so each id must
   * be present on its own.
   */
  @NonNull
  public final Switch utilityItemAlsecoFormRowViewFineEnable;

  @NonNull
  public final RelativeLayout utilityItemAlsecoFormRowViewHeader;

  @NonNull
  public final TextView utilityItemAlsecoFormRowViewSubtitle;

  @NonNull
  public final TextView utilityItemAlsecoFormRowViewTitle;

  @NonNull
  public final LinearLayout utilityItemAlsecoFormRowViewValues;

  /**
   * A FrameLayout container; its want_to_pay_value sibling id is resolved separately, so bind does
   * not assume the text field sits inside this frame.
   */
  @NonNull
  public final FrameLayout utilityItemAlsecoFormRowViewWantToPay;

  @NonNull
  public final AppCompatEditText utilityItemAlsecoFormRowViewWantToPayValue;

  /**
   * The parameter order matches the order of the lookups in bind and of the positional arguments
   * in bind's final call. Several neighbouring parameters share a type, for example the TextView
   * title and value pairs. If a view is added or reordered, all three places must change together,
   * or the compiler will accept swapped references without complaint.
   */
  private UtilityItemAlsecoFormRowViewBinding(@NonNull AlsecoInvoiceFormView rootView,
      @NonNull TextView utilityItemAlsecoFormRowViewAmountTitle,
      @NonNull TextView utilityItemAlsecoFormRowViewAmountValue,
      @NonNull LinearLayout utilityItemAlsecoFormRowViewBody,
      @NonNull LinearLayout utilityItemAlsecoFormRowViewCounter,
      @NonNull AppCompatEditText utilityItemAlsecoFormRowViewCurrentPrev,
      @NonNull AppCompatEditText utilityItemAlsecoFormRowViewCurrentValue,
      @NonNull LinearLayout utilityItemAlsecoFormRowViewDebt,
      @NonNull Switch utilityItemAlsecoFormRowViewDebtValue,
      @NonNull RelativeLayout utilityItemAlsecoFormRowViewDiffAmount,
      @NonNull AppCompatImageView utilityItemAlsecoFormRowViewDiffAmountIcon,
      @NonNull TextView utilityItemAlsecoFormRowViewDiffAmountTitle,
      @NonNull TextView utilityItemAlsecoFormRowViewDiffAmountValue,
      @NonNull TextView utilityItemAlsecoFormRowViewDiffCount,
      @NonNull TextView utilityItemAlsecoFormRowViewDiffMonth,
      @NonNull AppCompatCheckBox utilityItemAlsecoFormRowViewEnable,
      @NonNull AppCompatImageView utilityItemAlsecoFormRowViewExpand,
      @NonNull LinearLayout utilityItemAlsecoFormRowViewFine,
      @NonNull Switch utilityItemAlsecoFormRowViewFineEnable,
      @NonNull RelativeLayout utilityItemAlsecoFormRowViewHeader,
      @NonNull TextView utilityItemAlsecoFormRowViewSubtitle,
      @NonNull TextView utilityItemAlsecoFormRowViewTitle,
      @NonNull LinearLayout utilityItemAlsecoFormRowViewValues,
      @NonNull FrameLayout utilityItemAlsecoFormRowViewWantToPay,
      @NonNull AppCompatEditText utilityItemAlsecoFormRowViewWantToPayValue) {
    this.rootView = rootView;
    this.utilityItemAlsecoFormRowViewAmountTitle = utilityItemAlsecoFormRowViewAmountTitle;
    this.utilityItemAlsecoFormRowViewAmountValue = utilityItemAlsecoFormRowViewAmountValue;
    this.utilityItemAlsecoFormRowViewBody = utilityItemAlsecoFormRowViewBody;
    this.utilityItemAlsecoFormRowViewCounter = utilityItemAlsecoFormRowViewCounter;
    this.utilityItemAlsecoFormRowViewCurrentPrev = utilityItemAlsecoFormRowViewCurrentPrev;
    this.utilityItemAlsecoFormRowViewCurrentValue = utilityItemAlsecoFormRowViewCurrentValue;
    this.utilityItemAlsecoFormRowViewDebt = utilityItemAlsecoFormRowViewDebt;
    this.utilityItemAlsecoFormRowViewDebtValue = utilityItemAlsecoFormRowViewDebtValue;
    this.utilityItemAlsecoFormRowViewDiffAmount = utilityItemAlsecoFormRowViewDiffAmount;
    this.utilityItemAlsecoFormRowViewDiffAmountIcon = utilityItemAlsecoFormRowViewDiffAmountIcon;
    this.utilityItemAlsecoFormRowViewDiffAmountTitle = utilityItemAlsecoFormRowViewDiffAmountTitle;
    this.utilityItemAlsecoFormRowViewDiffAmountValue = utilityItemAlsecoFormRowViewDiffAmountValue;
    this.utilityItemAlsecoFormRowViewDiffCount = utilityItemAlsecoFormRowViewDiffCount;
    this.utilityItemAlsecoFormRowViewDiffMonth = utilityItemAlsecoFormRowViewDiffMonth;
    this.utilityItemAlsecoFormRowViewEnable = utilityItemAlsecoFormRowViewEnable;
    this.utilityItemAlsecoFormRowViewExpand = utilityItemAlsecoFormRowViewExpand;
    this.utilityItemAlsecoFormRowViewFine = utilityItemAlsecoFormRowViewFine;
    this.utilityItemAlsecoFormRowViewFineEnable = utilityItemAlsecoFormRowViewFineEnable;
    this.utilityItemAlsecoFormRowViewHeader = utilityItemAlsecoFormRowViewHeader;
    this.utilityItemAlsecoFormRowViewSubtitle = utilityItemAlsecoFormRowViewSubtitle;
    this.utilityItemAlsecoFormRowViewTitle = utilityItemAlsecoFormRowViewTitle;
    this.utilityItemAlsecoFormRowViewValues = utilityItemAlsecoFormRowViewValues;
    this.utilityItemAlsecoFormRowViewWantToPay = utilityItemAlsecoFormRowViewWantToPay;
    this.utilityItemAlsecoFormRowViewWantToPayValue = utilityItemAlsecoFormRowViewWantToPayValue;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant return type.
   */
  @Override
  @NonNull
  public AlsecoInvoiceFormView getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilityItemAlsecoFormRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout_ attributes against a
    // container. The caller must therefore supply suitable layout params if the root is added to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilityItemAlsecoFormRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root; attaching through inflate would
    // return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.utility_item_alseco_form_row_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all twenty-four ids resolve under rootView; otherwise it throws, so no
   * partly filled binding ever escapes. findChildViewById searches beneath rootView, not rootView
   * itself. Any view with a matching id lower in the tree counts, including one nested inside
   * another bound view.
   */
  @NonNull
  public static UtilityItemAlsecoFormRowViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path with id still set to the failing resource.
    missingId: {
      // The lookups run in field-name order, amount_title first and want_to_pay_value last. If
      // both body and header are missing, only body is reported, because it is checked earlier.
      id = R.id.utility_item_alseco_form_row_view_amount_title;
      TextView utilityItemAlsecoFormRowViewAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewAmountTitle == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_amount_value;
      TextView utilityItemAlsecoFormRowViewAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewAmountValue == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_body;
      LinearLayout utilityItemAlsecoFormRowViewBody = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewBody == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_counter;
      LinearLayout utilityItemAlsecoFormRowViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewCounter == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_current_prev;
      AppCompatEditText utilityItemAlsecoFormRowViewCurrentPrev = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewCurrentPrev == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_current_value;
      AppCompatEditText utilityItemAlsecoFormRowViewCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewCurrentValue == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_debt;
      LinearLayout utilityItemAlsecoFormRowViewDebt = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewDebt == null) {
        break missingId;
      }

      // The assignment casts the generic result to Switch here. A wrong widget type under this id
      // therefore surfaces at this line as ClassCastException, not through the missing-view path.
      id = R.id.utility_item_alseco_form_row_view_debt_value;
      Switch utilityItemAlsecoFormRowViewDebtValue = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewDebtValue == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_diff_amount;
      RelativeLayout utilityItemAlsecoFormRowViewDiffAmount = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewDiffAmount == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_diff_amount_icon;
      AppCompatImageView utilityItemAlsecoFormRowViewDiffAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewDiffAmountIcon == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_diff_amount_title;
      TextView utilityItemAlsecoFormRowViewDiffAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewDiffAmountTitle == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_diff_amount_value;
      TextView utilityItemAlsecoFormRowViewDiffAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewDiffAmountValue == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_diff_count;
      TextView utilityItemAlsecoFormRowViewDiffCount = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewDiffCount == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_diff_month;
      TextView utilityItemAlsecoFormRowViewDiffMonth = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewDiffMonth == null) {
        break missingId;
      }

      // Lookups after this point still run only if every earlier id was found, so a missing enable
      // checkbox hides any later missing ids from the error message.
      id = R.id.utility_item_alseco_form_row_view_enable;
      AppCompatCheckBox utilityItemAlsecoFormRowViewEnable = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewEnable == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_expand;
      AppCompatImageView utilityItemAlsecoFormRowViewExpand = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewExpand == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_fine;
      LinearLayout utilityItemAlsecoFormRowViewFine = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewFine == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_fine_enable;
      Switch utilityItemAlsecoFormRowViewFineEnable = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewFineEnable == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_header;
      RelativeLayout utilityItemAlsecoFormRowViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewHeader == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_subtitle;
      TextView utilityItemAlsecoFormRowViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewSubtitle == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_title;
      TextView utilityItemAlsecoFormRowViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewTitle == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_values;
      LinearLayout utilityItemAlsecoFormRowViewValues = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewValues == null) {
        break missingId;
      }

      id = R.id.utility_item_alseco_form_row_view_want_to_pay;
      FrameLayout utilityItemAlsecoFormRowViewWantToPay = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewWantToPay == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-four references are
      // non-null, which matches the NonNull contract on the fields.
      id = R.id.utility_item_alseco_form_row_view_want_to_pay_value;
      AppCompatEditText utilityItemAlsecoFormRowViewWantToPayValue = ViewBindings.findChildViewById(rootView, id);
      if (utilityItemAlsecoFormRowViewWantToPayValue == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top element is not the custom
      // form view, even if every child id was found.
      return new UtilityItemAlsecoFormRowViewBinding((AlsecoInvoiceFormView) rootView,
          utilityItemAlsecoFormRowViewAmountTitle, utilityItemAlsecoFormRowViewAmountValue,
          utilityItemAlsecoFormRowViewBody, utilityItemAlsecoFormRowViewCounter,
          utilityItemAlsecoFormRowViewCurrentPrev, utilityItemAlsecoFormRowViewCurrentValue,
          utilityItemAlsecoFormRowViewDebt, utilityItemAlsecoFormRowViewDebtValue,
          utilityItemAlsecoFormRowViewDiffAmount, utilityItemAlsecoFormRowViewDiffAmountIcon,
          utilityItemAlsecoFormRowViewDiffAmountTitle, utilityItemAlsecoFormRowViewDiffAmountValue,
          utilityItemAlsecoFormRowViewDiffCount, utilityItemAlsecoFormRowViewDiffMonth,
          utilityItemAlsecoFormRowViewEnable, utilityItemAlsecoFormRowViewExpand,
          utilityItemAlsecoFormRowViewFine, utilityItemAlsecoFormRowViewFineEnable,
          utilityItemAlsecoFormRowViewHeader, utilityItemAlsecoFormRowViewSubtitle,
          utilityItemAlsecoFormRowViewTitle, utilityItemAlsecoFormRowViewValues,
          utilityItemAlsecoFormRowViewWantToPay, utilityItemAlsecoFormRowViewWantToPayValue);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example
    // "kz.landavo.starbanking:id/utility_item_alseco_form_row_view_body" when the body lookup
    // failed. This keeps the error readable without a table of ids.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the first missing view as a NullPointerException whose message carries the resource
    // name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
