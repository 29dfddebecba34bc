/*
 * Holds typed references to the eight child views of the new_report_view layout, whose root is a
 * NewReportView, so callers need not look them up by id themselves. Both inflate overloads build
 * the view hierarchy and pass it to bind. bind resolves every child by id and builds the object
 * only when all eight are present; otherwise it throws with the missing view's resource name. An
 * instance is immutable once built and refers to the views that existed when bind ran.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.add_product.credit_report.new_report.NewReportView;
import kz.landavo.starbanking.ui.widgets.AmountView;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class NewReportViewBinding implements ViewBinding {
  @NonNull
  private final NewReportView rootView;

  @NonNull
  public final LinearLayout creditCardInfoContainer;

  @NonNull
  public final AmountView creditReportAmountContainer;

  @NonNull
  public final TextView creditReportName;

  @NonNull
  public final AccountsPickerView creditReportPicker;

  @NonNull
  public final TextView creditReportStatus;

  @NonNull
  public final Button reportCreditBtn;

  @NonNull
  public final AppCompatImageView reportCreditRequirements;

  @NonNull
  public final HtmlTextView reportCreditRequirementsTv;

  private NewReportViewBinding(@NonNull NewReportView rootView,
      @NonNull LinearLayout creditCardInfoContainer,
      @NonNull AmountView creditReportAmountContainer, @NonNull TextView creditReportName,
      @NonNull AccountsPickerView creditReportPicker, @NonNull TextView creditReportStatus,
      @NonNull Button reportCreditBtn, @NonNull AppCompatImageView reportCreditRequirements,
      @NonNull HtmlTextView reportCreditRequirementsTv) {
    this.rootView = rootView;
    this.creditCardInfoContainer = creditCardInfoContainer;
    this.creditReportAmountContainer = creditReportAmountContainer;
    this.creditReportName = creditReportName;
    this.creditReportPicker = creditReportPicker;
    this.creditReportStatus = creditReportStatus;
    this.reportCreditBtn = reportCreditBtn;
    this.reportCreditRequirements = reportCreditRequirements;
    this.reportCreditRequirementsTv = reportCreditRequirementsTv;
  }

  @Override
  @NonNull
  public NewReportView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root's layout params are resolved against it.
    // Attaching is left false here and done by hand below, so the view passed to bind is always
    // the inflated layout itself. With attachToParent true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.new_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewReportViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.credit_card_info_container;
      LinearLayout creditCardInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfoContainer == null) {
        break missingId;
      }

      id = R.id.credit_report_amount_container;
      AmountView creditReportAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditReportAmountContainer == null) {
        break missingId;
      }

      id = R.id.credit_report_name;
      TextView creditReportName = ViewBindings.findChildViewById(rootView, id);
      if (creditReportName == null) {
        break missingId;
      }

      id = R.id.credit_report_picker;
      AccountsPickerView creditReportPicker = ViewBindings.findChildViewById(rootView, id);
      if (creditReportPicker == null) {
        break missingId;
      }

      id = R.id.credit_report_status;
      TextView creditReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (creditReportStatus == null) {
        break missingId;
      }

      id = R.id.report_credit_btn;
      Button reportCreditBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportCreditBtn == null) {
        break missingId;
      }

      id = R.id.report_credit_requirements;
      AppCompatImageView reportCreditRequirements = ViewBindings.findChildViewById(rootView, id);
      if (reportCreditRequirements == null) {
        break missingId;
      }

      id = R.id.report_credit_requirements_tv;
      HtmlTextView reportCreditRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (reportCreditRequirementsTv == null) {
        break missingId;
      }

      // The cast requires the root to be a NewReportView. A root of any other type throws
      // ClassCastException, even when all children were found.
      return new NewReportViewBinding((NewReportView) rootView, creditCardInfoContainer,
          creditReportAmountContainer, creditReportName, creditReportPicker, creditReportStatus,
          reportCreditBtn, reportCreditRequirements, reportCreditRequirementsTv);
    }
    // Only a break reaches this line, so id holds the id that failed. getResourceName turns it
    // into a package:type/entry name; for example, a missing credit_report_status gives a message
    // ending in id/credit_report_status. The order of the checks above decides which id is
    // reported when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
