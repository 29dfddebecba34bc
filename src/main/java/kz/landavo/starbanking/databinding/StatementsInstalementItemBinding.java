/*
 * Binds the views of the statements_instalement_item layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the resulting
 * root to bind. bind finds the seven required children by id and builds the binding through the
 * private constructor. A binding exists only once every required view has been found, so its
 * fields are never null, and a layout lacking any of them makes bind throw instead.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;
import kz.landavo.starbanking.ui.widgets.InstallmentView;

/**
 * Instances come only from bind, either called directly or through inflate; callers then read the
 * public view fields and getRoot.
 */
public final class StatementsInstalementItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView installmentStatementsItemAmount;

  @NonNull
  public final AppCompatTextView installmentStatementsItemBonus;

  @NonNull
  public final DividerView installmentStatementsItemDivider;

  @NonNull
  public final IconView installmentStatementsItemIcon;

  @NonNull
  public final InstallmentView installmentStatementsItemRepayProgress;

  @NonNull
  public final AppCompatTextView installmentStatementsItemTime;

  @NonNull
  public final AppCompatTextView installmentStatementsItemTitle;

  private StatementsInstalementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView installmentStatementsItemAmount,
      @NonNull AppCompatTextView installmentStatementsItemBonus,
      @NonNull DividerView installmentStatementsItemDivider,
      @NonNull IconView installmentStatementsItemIcon,
      @NonNull InstallmentView installmentStatementsItemRepayProgress,
      @NonNull AppCompatTextView installmentStatementsItemTime,
      @NonNull AppCompatTextView installmentStatementsItemTitle) {
    this.rootView = rootView;
    this.installmentStatementsItemAmount = installmentStatementsItemAmount;
    this.installmentStatementsItemBonus = installmentStatementsItemBonus;
    this.installmentStatementsItemDivider = installmentStatementsItemDivider;
    this.installmentStatementsItemIcon = installmentStatementsItemIcon;
    this.installmentStatementsItemRepayProgress = installmentStatementsItemRepayProgress;
    this.installmentStatementsItemTime = installmentStatementsItemTime;
    this.installmentStatementsItemTitle = installmentStatementsItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementsInstalementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementsInstalementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent serves
    // only for the root's layout parameters; attaching happens below through addView when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.statements_instalement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementsInstalementItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and any miss breaks out of this labeled
    // block, so after the block id names the first view that was not found. For example, if the
    // amount and bonus views are found but the divider is not, the break at the divider check
    // leaves id equal to R.id.installment_statements_item_divider, and the later lookups never
    // run.
    missingId: {
      id = R.id.installment_statements_item_amount;
      AppCompatTextView installmentStatementsItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (installmentStatementsItemAmount == null) {
        break missingId;
      }

      id = R.id.installment_statements_item_bonus;
      AppCompatTextView installmentStatementsItemBonus = ViewBindings.findChildViewById(rootView, id);
      if (installmentStatementsItemBonus == null) {
        break missingId;
      }

      id = R.id.installment_statements_item_divider;
      DividerView installmentStatementsItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (installmentStatementsItemDivider == null) {
        break missingId;
      }

      id = R.id.installment_statements_item_icon;
      IconView installmentStatementsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (installmentStatementsItemIcon == null) {
        break missingId;
      }

      id = R.id.installment_statements_item_repay_progress;
      InstallmentView installmentStatementsItemRepayProgress = ViewBindings.findChildViewById(rootView, id);
      if (installmentStatementsItemRepayProgress == null) {
        break missingId;
      }

      id = R.id.installment_statements_item_time;
      AppCompatTextView installmentStatementsItemTime = ViewBindings.findChildViewById(rootView, id);
      if (installmentStatementsItemTime == null) {
        break missingId;
      }

      id = R.id.installment_statements_item_title;
      AppCompatTextView installmentStatementsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentStatementsItemTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new StatementsInstalementItemBinding((RelativeLayout) rootView,
          installmentStatementsItemAmount, installmentStatementsItemBonus,
          installmentStatementsItemDivider, installmentStatementsItemIcon,
          installmentStatementsItemRepayProgress, installmentStatementsItemTime,
          installmentStatementsItemTitle);
    }
    // getResourceName gives the package-qualified name of the id that failed, so the exception
    // message identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
