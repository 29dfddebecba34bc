/*
 * Gives typed access to the views of the statements_item layout, a RelativeLayout row with seven
 * required children that include a LinearLayout container for the amounts. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then pass the root
 * to bind. bind looks up every child by id in a fixed order and constructs the binding only when
 * all of them are present, so each public field is non-null. Otherwise bind throws, naming the
 * first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class StatementsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final LinearLayout statementAmountsContainer;

  @NonNull
  public final AppCompatTextView statementItemAmount;

  @NonNull
  public final AppCompatTextView statementItemCashbackAmount;

  @NonNull
  public final AppCompatTextView statementItemDate;

  @NonNull
  public final IconView statementItemIcon;

  @NonNull
  public final AppCompatTextView statementItemTitle;

  /**
   * Private so that every instance passes through bind's checks; it only stores the references it
   * is given.
   */
  private StatementsItemBinding(@NonNull RelativeLayout rootView, @NonNull DividerView divider,
      @NonNull LinearLayout statementAmountsContainer, @NonNull AppCompatTextView statementItemAmount,
      @NonNull AppCompatTextView statementItemCashbackAmount,
      @NonNull AppCompatTextView statementItemDate, @NonNull IconView statementItemIcon,
      @NonNull AppCompatTextView statementItemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.statementAmountsContainer = statementAmountsContainer;
    this.statementItemAmount = statementItemAmount;
    this.statementItemCashbackAmount = statementItemCashbackAmount;
    this.statementItemDate = statementItemDate;
    this.statementItemIcon = statementItemIcon;
    this.statementItemTitle = statementItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout parameters; the explicit
    // addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.statements_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss at any step breaks out with id still holding that step's id. For example, a layout
    // with divider and statement_amounts_container present but no statement_item_amount exits at
    // the third check, and the message below names statement_item_amount; the later ids are never
    // looked up.
    missingId: {
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.statement_amounts_container;
      LinearLayout statementAmountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statementAmountsContainer == null) {
        break missingId;
      }

      id = R.id.statement_item_amount;
      AppCompatTextView statementItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (statementItemAmount == null) {
        break missingId;
      }

      id = R.id.statement_item_cashback_amount;
      AppCompatTextView statementItemCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (statementItemCashbackAmount == null) {
        break missingId;
      }

      id = R.id.statement_item_date;
      AppCompatTextView statementItemDate = ViewBindings.findChildViewById(rootView, id);
      if (statementItemDate == null) {
        break missingId;
      }

      id = R.id.statement_item_icon;
      IconView statementItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (statementItemIcon == null) {
        break missingId;
      }

      id = R.id.statement_item_title;
      AppCompatTextView statementItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (statementItemTitle == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root must be a RelativeLayout for the cast to
      // pass.
      return new StatementsItemBinding((RelativeLayout) rootView, divider,
          statementAmountsContainer, statementItemAmount, statementItemCashbackAmount,
          statementItemDate, statementItemIcon, statementItemTitle);
    }
    // Turns the numeric id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
