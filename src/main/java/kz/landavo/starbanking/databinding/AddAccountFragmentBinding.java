/*
 * Binds the add-account form: a CoordinatorLayout root holding a card with three edit fields, a
 * container around two of them, a hint, a divider, a title text and a next button. inflate creates
 * the tree from R.layout.add_account_fragment and hands its root to bind. bind finds nine child
 * views by id, reuses the root itself as bottomSheetRoot, and passes eleven references to the
 * constructor, the root included twice.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class AddAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText addAccountCvvCvc2Edit;

  @NonNull
  public final DividerView addAccountDivider;

  @NonNull
  public final LinearLayout addAccountExpCvvContainer;

  @NonNull
  public final AppCompatEditText addAccountExpireDateEdit;

  @NonNull
  public final Button addAccountFragmentNext;

  @NonNull
  public final AppCompatEditText addAccountPanEdit;

  @NonNull
  public final TextView addRequisiteHint;

  /**
   * Always the same object as rootView, since bind assigns it from the root, so changes made
   * through either name affect one view.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetRoot;

  @NonNull
  public final CardView requisitesContainer;

  /**
   * Typed as a TextView, not a toolbar widget, so only text-view methods are available through
   * this field.
   */
  @NonNull
  public final TextView toolbar;

  private AddAccountFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText addAccountCvvCvc2Edit, @NonNull DividerView addAccountDivider,
      @NonNull LinearLayout addAccountExpCvvContainer,
      @NonNull AppCompatEditText addAccountExpireDateEdit, @NonNull Button addAccountFragmentNext,
      @NonNull AppCompatEditText addAccountPanEdit, @NonNull TextView addRequisiteHint,
      @NonNull CoordinatorLayout bottomSheetRoot, @NonNull CardView requisitesContainer,
      @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.addAccountCvvCvc2Edit = addAccountCvvCvc2Edit;
    this.addAccountDivider = addAccountDivider;
    this.addAccountExpCvvContainer = addAccountExpCvvContainer;
    this.addAccountExpireDateEdit = addAccountExpireDateEdit;
    this.addAccountFragmentNext = addAccountFragmentNext;
    this.addAccountPanEdit = addAccountPanEdit;
    this.addRequisiteHint = addRequisiteHint;
    this.bottomSheetRoot = bottomSheetRoot;
    this.requisitesContainer = requisitesContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached, so the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_account_fragment, parent, false);
    // addView is called on parent only here, so passing attachToParent true with a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAccountFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // If the expiry-date field were missing, the cvv, divider and container lookups would
      // succeed first. id would hold add_account_expire_date_edit at the break, and the remaining
      // five lookups would not run.
      id = R.id.add_account_cvv_cvc2_edit;
      AppCompatEditText addAccountCvvCvc2Edit = ViewBindings.findChildViewById(rootView, id);
      if (addAccountCvvCvc2Edit == null) {
        break missingId;
      }

      id = R.id.add_account_divider;
      DividerView addAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (addAccountDivider == null) {
        break missingId;
      }

      id = R.id.add_account_exp_cvv_container;
      LinearLayout addAccountExpCvvContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAccountExpCvvContainer == null) {
        break missingId;
      }

      id = R.id.add_account_expire_date_edit;
      AppCompatEditText addAccountExpireDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (addAccountExpireDateEdit == null) {
        break missingId;
      }

      id = R.id.add_account_fragment_next;
      Button addAccountFragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (addAccountFragmentNext == null) {
        break missingId;
      }

      id = R.id.add_account_pan_edit;
      AppCompatEditText addAccountPanEdit = ViewBindings.findChildViewById(rootView, id);
      if (addAccountPanEdit == null) {
        break missingId;
      }

      id = R.id.add_requisite_hint;
      TextView addRequisiteHint = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteHint == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because findChildViewById looks only
      // at the root's children and their subtrees, never at the root itself. No null check
      // follows, since casting the non-null root cannot yield null; it can only throw
      // ClassCastException.
      CoordinatorLayout bottomSheetRoot = (CoordinatorLayout) rootView;

      id = R.id.requisites_container;
      CardView requisitesContainer = ViewBindings.findChildViewById(rootView, id);
      if (requisitesContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast root is passed twice: once as rootView, once as bottomSheetRoot.
      return new AddAccountFragmentBinding((CoordinatorLayout) rootView, addAccountCvvCvc2Edit,
          addAccountDivider, addAccountExpCvvContainer, addAccountExpireDateEdit,
          addAccountFragmentNext, addAccountPanEdit, addRequisiteHint, bottomSheetRoot,
          requisitesContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
