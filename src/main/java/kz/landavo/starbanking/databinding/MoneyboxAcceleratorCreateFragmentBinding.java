/*
 * Inflates or wraps one screen layout and exposes its CoordinatorLayout root and nine required
 * child views as final fields, so callers use the views without looking them up again. Both
 * inflate overloads end in bind, which looks up each child by id and passes them all to the
 * private constructor at once. A binding therefore exists only when every view was found and had
 * the declared type. The object holds no other state, so callers keep it for as long as they use
 * the views.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create.AcceleratorCreateDetailsView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class MoneyboxAcceleratorCreateFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting its argument, so the layout's top element must
   * be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AcceleratorCreateDetailsView acceleratorExpense;

  @NonNull
  public final AcceleratorCreateDetailsView acceleratorIncome;

  @NonNull
  public final AcceleratorCreateDetailsView acceleratorRegular;

  @NonNull
  public final AcceleratorCreateDetailsView acceleratorRound;

  @NonNull
  public final IconView backIcon;

  @NonNull
  public final FullProgressView fullProgressDialog;

  @NonNull
  public final AppCompatButton moneyboxAcceleratorCreateNext;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null.
   */
  private MoneyboxAcceleratorCreateFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AcceleratorCreateDetailsView acceleratorExpense,
      @NonNull AcceleratorCreateDetailsView acceleratorIncome,
      @NonNull AcceleratorCreateDetailsView acceleratorRegular,
      @NonNull AcceleratorCreateDetailsView acceleratorRound, @NonNull IconView backIcon,
      @NonNull FullProgressView fullProgressDialog,
      @NonNull AppCompatButton moneyboxAcceleratorCreateNext, @NonNull NestedScrollView scroll,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.acceleratorExpense = acceleratorExpense;
    this.acceleratorIncome = acceleratorIncome;
    this.acceleratorRegular = acceleratorRegular;
    this.acceleratorRound = acceleratorRound;
    this.backIcon = backIcon;
    this.fullProgressDialog = fullProgressDialog;
    this.moneyboxAcceleratorCreateNext = moneyboxAcceleratorCreateNext;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxAcceleratorCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxAcceleratorCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // left false because an attaching inflate returns the parent rather than the new root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.moneybox_accelerator_create_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxAcceleratorCreateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores its id before searching, and any null breaks out of this block to
    // the throw, skipping the return. After a break, id names the first view that was missing.
    // Example: if accelerator_expense through accelerator_round are found but back_icon is absent,
    // the fifth break fires with id equal to R.id.back_icon.
    missingId: {
      id = R.id.accelerator_expense;
      // findChildViewById searches the views under rootView. The typed local forces a cast, so a
      // view with the right id but another class fails with ClassCastException instead of reaching
      // the null check.
      AcceleratorCreateDetailsView acceleratorExpense = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorExpense == null) {
        break missingId;
      }

      id = R.id.accelerator_income;
      AcceleratorCreateDetailsView acceleratorIncome = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorIncome == null) {
        break missingId;
      }

      id = R.id.accelerator_regular;
      AcceleratorCreateDetailsView acceleratorRegular = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorRegular == null) {
        break missingId;
      }

      id = R.id.accelerator_round;
      AcceleratorCreateDetailsView acceleratorRound = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorRound == null) {
        break missingId;
      }

      id = R.id.back_icon;
      IconView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.full_progress_dialog;
      FullProgressView fullProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (fullProgressDialog == null) {
        break missingId;
      }

      id = R.id.moneybox_accelerator_create_next;
      AppCompatButton moneyboxAcceleratorCreateNext = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAcceleratorCreateNext == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new MoneyboxAcceleratorCreateFragmentBinding((CoordinatorLayout) rootView,
          acceleratorExpense, acceleratorIncome, acceleratorRegular, acceleratorRound, backIcon,
          fullProgressDialog, moneyboxAcceleratorCreateNext, scroll, title);
    }
    // getResourceName gives the full package:type/entry form, so the example above ends as
    // ":id/back_icon" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
