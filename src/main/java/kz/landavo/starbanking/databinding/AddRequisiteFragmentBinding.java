/*
 * Holds typed references to the twenty views of the add-requisite layout, whose root must be a
 * CoordinatorLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or call bind directly on a view they inflated themselves. bind looks up
 * each child id in a fixed order, stops at the first one it cannot find and throws with that id's
 * resource name. Only when all twenty are found does it cast the root and build the instance. The
 * fields are final and set once, so a binding keeps referring to the same view objects for its
 * whole lifetime.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.AddRequisitesBottomView;
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.KbeKnpNarrativeView;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class AddRequisiteFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so that getRoot can return it without a cast; bind performs the
   * cast when it constructs the binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout addRequisiteBankContainer;

  @NonNull
  public final TextView addRequisiteBankHint;

  @NonNull
  public final AppCompatImageView addRequisiteBankIcon;

  @NonNull
  public final TextView addRequisiteBankTitle;

  @NonNull
  public final AddRequisitesBottomView addRequisiteBottomView;

  @NonNull
  public final TextView addRequisiteHint;

  @NonNull
  public final LinearLayout addRequisiteIinBinContainer;

  @NonNull
  public final AppCompatEditText addRequisiteIinEdit;

  @NonNull
  public final LinearLayout addRequisiteNameContainer;

  @NonNull
  public final TextView addRequisiteNameHint;

  @NonNull
  public final TextView addRequisiteNameTitle;

  @NonNull
  public final AppCompatCheckBox addRequisiteResidentCheckbox;

  @NonNull
  public final LinearLayout addRequisiteResidentContainer;

  @NonNull
  public final DividerView bankDivider;

  @NonNull
  public final FrameLayout bottomSheetRoot;

  @NonNull
  public final KbeKnpNarrativeView kbeKnpNarrativeView;

  @NonNull
  public final FullProgressView progressDialog;

  @NonNull
  public final AppCompatEditText requisiteIbanEdit;

  @NonNull
  public final CardView requisitesContainer;

  @NonNull
  public final TextView toolbar;

  private AddRequisiteFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addRequisiteBankContainer, @NonNull TextView addRequisiteBankHint,
      @NonNull AppCompatImageView addRequisiteBankIcon, @NonNull TextView addRequisiteBankTitle,
      @NonNull AddRequisitesBottomView addRequisiteBottomView, @NonNull TextView addRequisiteHint,
      @NonNull LinearLayout addRequisiteIinBinContainer,
      @NonNull AppCompatEditText addRequisiteIinEdit,
      @NonNull LinearLayout addRequisiteNameContainer, @NonNull TextView addRequisiteNameHint,
      @NonNull TextView addRequisiteNameTitle,
      @NonNull AppCompatCheckBox addRequisiteResidentCheckbox,
      @NonNull LinearLayout addRequisiteResidentContainer, @NonNull DividerView bankDivider,
      @NonNull FrameLayout bottomSheetRoot, @NonNull KbeKnpNarrativeView kbeKnpNarrativeView,
      @NonNull FullProgressView progressDialog, @NonNull AppCompatEditText requisiteIbanEdit,
      @NonNull CardView requisitesContainer, @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.addRequisiteBankContainer = addRequisiteBankContainer;
    this.addRequisiteBankHint = addRequisiteBankHint;
    this.addRequisiteBankIcon = addRequisiteBankIcon;
    this.addRequisiteBankTitle = addRequisiteBankTitle;
    this.addRequisiteBottomView = addRequisiteBottomView;
    this.addRequisiteHint = addRequisiteHint;
    this.addRequisiteIinBinContainer = addRequisiteIinBinContainer;
    this.addRequisiteIinEdit = addRequisiteIinEdit;
    this.addRequisiteNameContainer = addRequisiteNameContainer;
    this.addRequisiteNameHint = addRequisiteNameHint;
    this.addRequisiteNameTitle = addRequisiteNameTitle;
    this.addRequisiteResidentCheckbox = addRequisiteResidentCheckbox;
    this.addRequisiteResidentContainer = addRequisiteResidentContainer;
    this.bankDivider = bankDivider;
    this.bottomSheetRoot = bottomSheetRoot;
    this.kbeKnpNarrativeView = kbeKnpNarrativeView;
    this.progressDialog = progressDialog;
    this.requisiteIbanEdit = requisiteIbanEdit;
    this.requisitesContainer = requisitesContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRequisiteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout params
    // from a parent and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRequisiteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attaching is requested. The inflater then uses parent
    // only to build layout params and returns the layout root rather than parent. addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.add_requisite_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is absent, the root has already been added
    // to parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AddRequisiteFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    // Every lookup searches below rootView. The twenty ids are tried in the order of the
    // statements below, which is also the constructor's argument order.
    missingId: {
      id = R.id.add_requisite_bank_container;
      RelativeLayout addRequisiteBankContainer = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteBankContainer == null) {
        break missingId;
      }

      id = R.id.add_requisite_bank_hint;
      TextView addRequisiteBankHint = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteBankHint == null) {
        break missingId;
      }

      id = R.id.add_requisite_bank_icon;
      AppCompatImageView addRequisiteBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteBankIcon == null) {
        break missingId;
      }

      id = R.id.add_requisite_bank_title;
      TextView addRequisiteBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteBankTitle == null) {
        break missingId;
      }

      id = R.id.add_requisite_bottom_view;
      // findChildViewById is generic, so this assignment casts to AddRequisitesBottomView. A view
      // of a different class under this id throws ClassCastException here instead of producing the
      // missing-view error.
      AddRequisitesBottomView addRequisiteBottomView = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteBottomView == null) {
        break missingId;
      }

      id = R.id.add_requisite_hint;
      TextView addRequisiteHint = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteHint == null) {
        break missingId;
      }

      id = R.id.add_requisite_iin_bin_container;
      LinearLayout addRequisiteIinBinContainer = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteIinBinContainer == null) {
        break missingId;
      }

      id = R.id.add_requisite_iin_edit;
      AppCompatEditText addRequisiteIinEdit = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteIinEdit == null) {
        break missingId;
      }

      id = R.id.add_requisite_name_container;
      LinearLayout addRequisiteNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteNameContainer == null) {
        break missingId;
      }

      id = R.id.add_requisite_name_hint;
      TextView addRequisiteNameHint = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteNameHint == null) {
        break missingId;
      }

      id = R.id.add_requisite_name_title;
      TextView addRequisiteNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteNameTitle == null) {
        break missingId;
      }

      id = R.id.add_requisite_resident_checkbox;
      AppCompatCheckBox addRequisiteResidentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteResidentCheckbox == null) {
        break missingId;
      }

      id = R.id.add_requisite_resident_container;
      LinearLayout addRequisiteResidentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteResidentContainer == null) {
        break missingId;
      }

      // DividerView, KbeKnpNarrativeView and FullProgressView below are cast on assignment in the
      // same way, so the layout must declare exactly these classes, or subclasses of them, for
      // these ids.
      id = R.id.bank_divider;
      DividerView bankDivider = ViewBindings.findChildViewById(rootView, id);
      if (bankDivider == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_root;
      FrameLayout bottomSheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRoot == null) {
        break missingId;
      }

      id = R.id.kbe_knp_narrative_view;
      KbeKnpNarrativeView kbeKnpNarrativeView = ViewBindings.findChildViewById(rootView, id);
      if (kbeKnpNarrativeView == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FullProgressView progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.requisite_iban_edit;
      AppCompatEditText requisiteIbanEdit = ViewBindings.findChildViewById(rootView, id);
      if (requisiteIbanEdit == null) {
        break missingId;
      }

      id = R.id.requisites_container;
      CardView requisitesContainer = ViewBindings.findChildViewById(rootView, id);
      if (requisitesContainer == null) {
        break missingId;
      }

      // Last check. id is reassigned before each lookup, so that after a break it names the lookup
      // that failed.
      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all twenty lookups succeed. A layout with
      // an absent child therefore reports that id first, while a layout that has every child but a
      // different root class fails here with ClassCastException.
      return new AddRequisiteFragmentBinding((CoordinatorLayout) rootView, addRequisiteBankContainer,
          addRequisiteBankHint, addRequisiteBankIcon, addRequisiteBankTitle,
          addRequisiteBottomView, addRequisiteHint, addRequisiteIinBinContainer,
          addRequisiteIinEdit, addRequisiteNameContainer, addRequisiteNameHint,
          addRequisiteNameTitle, addRequisiteResidentCheckbox, addRequisiteResidentContainer,
          bankDivider, bottomSheetRoot, kbeKnpNarrativeView, progressDialog, requisiteIbanEdit,
          requisitesContainer, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partially
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
