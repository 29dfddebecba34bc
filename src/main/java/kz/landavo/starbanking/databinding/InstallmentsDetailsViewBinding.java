/*
 * Gives typed access to the installments_details_view layout, whose root is an
 * InformationDetailsView. Besides plain child views, it binds an included layout through
 * ProductReferencesContainerBinding.bind and exposes the root a second time as rows. bind checks
 * the ids in order and throws naming the first missing one; inflate simply feeds a freshly
 * inflated root to it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.information.details.InformationDetailsView;

public final class InstallmentsDetailsViewBinding implements ViewBinding {
  @NonNull
  private final InformationDetailsView rootView;

  @NonNull
  public final LinearLayout installmentDetailsRows;

  /**
   * Not a view but the binding of the included layout, so the views inside that include are
   * reached through this object.
   */
  @NonNull
  public final ProductReferencesContainerBinding installmentReferencesButton;

  @NonNull
  public final FrameLayout instalmentsDetailsRepayButton;

  /**
   * Refers to the same object that getRoot returns; bind assigns it from rootView instead of
   * looking up an id.
   */
  @NonNull
  public final InformationDetailsView rows;

  @NonNull
  public final NestedScrollView scrollView;

  private InstallmentsDetailsViewBinding(@NonNull InformationDetailsView rootView,
      @NonNull LinearLayout installmentDetailsRows,
      @NonNull ProductReferencesContainerBinding installmentReferencesButton,
      @NonNull FrameLayout instalmentsDetailsRepayButton, @NonNull InformationDetailsView rows,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.installmentDetailsRows = installmentDetailsRows;
    this.installmentReferencesButton = installmentReferencesButton;
    this.instalmentsDetailsRepayButton = instalmentsDetailsRepayButton;
    this.rows = rows;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public InformationDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentsDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentsDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.installments_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentsDetailsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.installment_details_rows;
      LinearLayout installmentDetailsRows = ViewBindings.findChildViewById(rootView, id);
      if (installmentDetailsRows == null) {
        break missingId;
      }

      id = R.id.installment_references_button;
      // Looked up as a plain View and only afterwards handed to the include's own binding class,
      // which builds the nested binding from it.
      View installmentReferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (installmentReferencesButton == null) {
        break missingId;
      }
      ProductReferencesContainerBinding binding_installmentReferencesButton = ProductReferencesContainerBinding.bind(installmentReferencesButton);

      id = R.id.instalments_details_repay_button;
      FrameLayout instalmentsDetailsRepayButton = ViewBindings.findChildViewById(rootView, id);
      if (instalmentsDetailsRepayButton == null) {
        break missingId;
      }

      // No lookup and no id update here: rows is the root itself, so id keeps its previous value
      // until scroll_view is tried.
      InformationDetailsView rows = (InformationDetailsView) rootView;

      // Example: if only scroll_view is absent, the block breaks with id equal to R.id.scroll_view
      // and the error names it, even though rows sits between it and the repay button in the
      // order.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is cast to InformationDetailsView twice, once for rows and once for the root, so
      // a root of another class already fails at the first cast.
      return new InstallmentsDetailsViewBinding((InformationDetailsView) rootView,
          installmentDetailsRows, binding_installmentReferencesButton,
          instalmentsDetailsRepayButton, rows, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
