/*
 * Gives typed access to the views of the payment_invoice_calculations_popup layout: a LinearLayout
 * root, a close Button, two DividerView instances and nine TextView instances. The two inflate
 * overloads build the view tree and hand it to bind. bind looks up all twelve children by id in a
 * fixed order and builds the binding only when every lookup succeeds. Fields are final and filled
 * once by the private constructor, so callers read the views directly and never see a partly bound
 * instance.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class PaymentInvoiceCalculationsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button paymentInvoiceCalculationsPopupClose;

  @NonNull
  public final DividerView paymentInvoiceCalculationsPopupMaxDiv;

  @NonNull
  public final TextView paymentInvoiceCalculationsPopupMaxHint;

  @NonNull
  public final TextView paymentInvoiceCalculationsPopupMaxValue;

  @NonNull
  public final DividerView paymentInvoiceCalculationsPopupMidDiv;

  @NonNull
  public final TextView paymentInvoiceCalculationsPopupMidHint;

  @NonNull
  public final TextView paymentInvoiceCalculationsPopupMidValue;

  @NonNull
  public final TextView paymentInvoiceCalculationsPopupMinHint;

  @NonNull
  public final TextView paymentInvoiceCalculationsPopupMinValue;

  @NonNull
  public final TextView paymentInvoiceCalculationsPopupTitle;

  /**
   * The view id behind this field is payment_invoice_calculations_popup_total_amoint_hint, spelled
   * exactly as here. bind looks it up by that id, so renaming it in the layout means changing the
   * R.id reference in bind as well.
   */
  @NonNull
  public final TextView paymentInvoiceCalculationsPopupTotalAmointHint;

  @NonNull
  public final TextView paymentInvoiceCalculationsPopupTotalAmount;

  /**
   * Private, so the only way to get an instance is through bind, after all twelve lookups have
   * returned non-null views.
   */
  private PaymentInvoiceCalculationsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button paymentInvoiceCalculationsPopupClose,
      @NonNull DividerView paymentInvoiceCalculationsPopupMaxDiv,
      @NonNull TextView paymentInvoiceCalculationsPopupMaxHint,
      @NonNull TextView paymentInvoiceCalculationsPopupMaxValue,
      @NonNull DividerView paymentInvoiceCalculationsPopupMidDiv,
      @NonNull TextView paymentInvoiceCalculationsPopupMidHint,
      @NonNull TextView paymentInvoiceCalculationsPopupMidValue,
      @NonNull TextView paymentInvoiceCalculationsPopupMinHint,
      @NonNull TextView paymentInvoiceCalculationsPopupMinValue,
      @NonNull TextView paymentInvoiceCalculationsPopupTitle,
      @NonNull TextView paymentInvoiceCalculationsPopupTotalAmointHint,
      @NonNull TextView paymentInvoiceCalculationsPopupTotalAmount) {
    this.rootView = rootView;
    this.paymentInvoiceCalculationsPopupClose = paymentInvoiceCalculationsPopupClose;
    this.paymentInvoiceCalculationsPopupMaxDiv = paymentInvoiceCalculationsPopupMaxDiv;
    this.paymentInvoiceCalculationsPopupMaxHint = paymentInvoiceCalculationsPopupMaxHint;
    this.paymentInvoiceCalculationsPopupMaxValue = paymentInvoiceCalculationsPopupMaxValue;
    this.paymentInvoiceCalculationsPopupMidDiv = paymentInvoiceCalculationsPopupMidDiv;
    this.paymentInvoiceCalculationsPopupMidHint = paymentInvoiceCalculationsPopupMidHint;
    this.paymentInvoiceCalculationsPopupMidValue = paymentInvoiceCalculationsPopupMidValue;
    this.paymentInvoiceCalculationsPopupMinHint = paymentInvoiceCalculationsPopupMinHint;
    this.paymentInvoiceCalculationsPopupMinValue = paymentInvoiceCalculationsPopupMinValue;
    this.paymentInvoiceCalculationsPopupTitle = paymentInvoiceCalculationsPopupTitle;
    this.paymentInvoiceCalculationsPopupTotalAmointHint = paymentInvoiceCalculationsPopupTotalAmointHint;
    this.paymentInvoiceCalculationsPopupTotalAmount = paymentInvoiceCalculationsPopupTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInvoiceCalculationsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The returned root has no parent, and no
    // layout parameters from one, until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInvoiceCalculationsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent, when given, only supplies layout parameters,
    // and the explicit addView below does the attaching, so passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_invoice_calculations_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInvoiceCalculationsPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so when a search returns null the break
    // carries that id out of the block. Lookups run in the order shown, and only the first missing
    // view is reported. For example, if both the close button and the title are absent, the
    // message names the close button's id because it is checked first.
    missingId: {
      id = R.id.payment_invoice_calculations_popup_close;
      Button paymentInvoiceCalculationsPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupClose == null) {
        break missingId;
      }

      // Each divider, hint and value for max, mid and min is a separate required id. Removing any
      // one of them from the layout makes bind throw rather than leave the field null.
      id = R.id.payment_invoice_calculations_popup_max_div;
      DividerView paymentInvoiceCalculationsPopupMaxDiv = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupMaxDiv == null) {
        break missingId;
      }

      id = R.id.payment_invoice_calculations_popup_max_hint;
      TextView paymentInvoiceCalculationsPopupMaxHint = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupMaxHint == null) {
        break missingId;
      }

      id = R.id.payment_invoice_calculations_popup_max_value;
      TextView paymentInvoiceCalculationsPopupMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupMaxValue == null) {
        break missingId;
      }

      id = R.id.payment_invoice_calculations_popup_mid_div;
      DividerView paymentInvoiceCalculationsPopupMidDiv = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupMidDiv == null) {
        break missingId;
      }

      id = R.id.payment_invoice_calculations_popup_mid_hint;
      TextView paymentInvoiceCalculationsPopupMidHint = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupMidHint == null) {
        break missingId;
      }

      id = R.id.payment_invoice_calculations_popup_mid_value;
      TextView paymentInvoiceCalculationsPopupMidValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupMidValue == null) {
        break missingId;
      }

      id = R.id.payment_invoice_calculations_popup_min_hint;
      TextView paymentInvoiceCalculationsPopupMinHint = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupMinHint == null) {
        break missingId;
      }

      id = R.id.payment_invoice_calculations_popup_min_value;
      TextView paymentInvoiceCalculationsPopupMinValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupMinValue == null) {
        break missingId;
      }

      id = R.id.payment_invoice_calculations_popup_title;
      TextView paymentInvoiceCalculationsPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupTitle == null) {
        break missingId;
      }

      id = R.id.payment_invoice_calculations_popup_total_amoint_hint;
      TextView paymentInvoiceCalculationsPopupTotalAmointHint = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupTotalAmointHint == null) {
        break missingId;
      }

      id = R.id.payment_invoice_calculations_popup_total_amount;
      TextView paymentInvoiceCalculationsPopupTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceCalculationsPopupTotalAmount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new PaymentInvoiceCalculationsPopupBinding((LinearLayout) rootView,
          paymentInvoiceCalculationsPopupClose, paymentInvoiceCalculationsPopupMaxDiv,
          paymentInvoiceCalculationsPopupMaxHint, paymentInvoiceCalculationsPopupMaxValue,
          paymentInvoiceCalculationsPopupMidDiv, paymentInvoiceCalculationsPopupMidHint,
          paymentInvoiceCalculationsPopupMidValue, paymentInvoiceCalculationsPopupMinHint,
          paymentInvoiceCalculationsPopupMinValue, paymentInvoiceCalculationsPopupTitle,
          paymentInvoiceCalculationsPopupTotalAmointHint, paymentInvoiceCalculationsPopupTotalAmount);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its resource
    // name, so the message identifies the missing view, for example
    // payment_invoice_calculations_popup_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
