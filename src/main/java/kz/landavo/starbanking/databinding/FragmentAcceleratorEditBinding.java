/*
 * Binds the accelerator edit screen. inflate builds the CoordinatorLayout tree, attaches it if
 * asked, and passes it to bind. bind looks up ten required children by id: four accelerator
 * editors, the clear and save controls, two progress views and the toolbar. The expense and income
 * editors share the AcceleratorPercentAndSumView class but are separate instances found under
 * separate ids. bind is the only place the layout is checked, so callers get either a complete
 * binding or an exception naming the first missing view.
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
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorPercentAndSumView;
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorRegularView;
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorRoundView;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class FragmentAcceleratorEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This shares its class with acceleratorEditIncome. The two differ only by the id they are found
   * under, so swapping the ids in the layout would swap their roles with no error.
   */
  @NonNull
  public final AcceleratorPercentAndSumView acceleratorEditExpense;

  @NonNull
  public final AcceleratorPercentAndSumView acceleratorEditIncome;

  @NonNull
  public final AcceleratorRegularView acceleratorEditRegular;

  @NonNull
  public final AcceleratorRoundView acceleratorEditRound;

  @NonNull
  public final TextView fragmentAcceleratorClear;

  /**
   * This is a child container found by the fragment_accelerator_edit id, not the root. getRoot
   * returns the CoordinatorLayout above it.
   */
  @NonNull
  public final LinearLayout fragmentAcceleratorEdit;

  @NonNull
  public final AppCompatButton fragmentAcceleratorSave;

  /**
   * Both this and progress are required, so the layout must define the fullProgress id and the
   * progress id even if the screen shows only one at a time.
   */
  @NonNull
  public final FullProgressView fullProgress;

  @NonNull
  public final ProgressView progress;

  /**
   * This is a BaseToolbar rather than a platform toolbar. The class comes from the lookup's
   * inferred type, so any other view under vtoolbar throws ClassCastException in bind.
   */
  @NonNull
  public final BaseToolbar vtoolbar;

  private FragmentAcceleratorEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AcceleratorPercentAndSumView acceleratorEditExpense,
      @NonNull AcceleratorPercentAndSumView acceleratorEditIncome,
      @NonNull AcceleratorRegularView acceleratorEditRegular,
      @NonNull AcceleratorRoundView acceleratorEditRound,
      @NonNull TextView fragmentAcceleratorClear, @NonNull LinearLayout fragmentAcceleratorEdit,
      @NonNull AppCompatButton fragmentAcceleratorSave, @NonNull FullProgressView fullProgress,
      @NonNull ProgressView progress, @NonNull BaseToolbar vtoolbar) {
    this.rootView = rootView;
    this.acceleratorEditExpense = acceleratorEditExpense;
    this.acceleratorEditIncome = acceleratorEditIncome;
    this.acceleratorEditRegular = acceleratorEditRegular;
    this.acceleratorEditRound = acceleratorEditRound;
    this.fragmentAcceleratorClear = fragmentAcceleratorClear;
    this.fragmentAcceleratorEdit = fragmentAcceleratorEdit;
    this.fragmentAcceleratorSave = fragmentAcceleratorSave;
    this.fullProgress = fullProgress;
    this.progress = progress;
    this.vtoolbar = vtoolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceleratorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and stays detached, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceleratorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Adding happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accelerator_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceleratorEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookups run editors first, then controls, progress views and toolbar. The first gap
      // ends the block, so later missing ids go unreported until it is fixed.
      id = R.id.accelerator_edit_expense;
      AcceleratorPercentAndSumView acceleratorEditExpense = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditExpense == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_income;
      AcceleratorPercentAndSumView acceleratorEditIncome = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditIncome == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_regular;
      AcceleratorRegularView acceleratorEditRegular = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRegular == null) {
        break missingId;
      }

      id = R.id.accelerator_edit_round;
      AcceleratorRoundView acceleratorEditRound = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorEditRound == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_clear;
      TextView fragmentAcceleratorClear = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorClear == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_edit;
      LinearLayout fragmentAcceleratorEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorEdit == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_save;
      AppCompatButton fragmentAcceleratorSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorSave == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours. The lookup uses it exactly as written, so the
      // layout's id must match it letter for letter.
      id = R.id.fullProgress;
      FullProgressView fullProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vtoolbar;
      BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (vtoolbar == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new FragmentAcceleratorEditBinding((CoordinatorLayout) rootView,
          acceleratorEditExpense, acceleratorEditIncome, acceleratorEditRegular,
          acceleratorEditRound, fragmentAcceleratorClear, fragmentAcceleratorEdit,
          fragmentAcceleratorSave, fullProgress, progress, vtoolbar);
    }
    // This turns the id stored at the failed step into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
