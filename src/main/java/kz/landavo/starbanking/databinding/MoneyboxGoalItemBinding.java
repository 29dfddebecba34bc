/*
 * Holds typed handles to the nine child views of the moneybox_goal_item layout, under a
 * LinearLayout root: title row, icon, amounts, progress bar, divider and help containers. inflate
 * turns the layout into views and passes the root to bind. bind finds each child by id in a fixed
 * order. It returns a holder only when all are present; otherwise it throws, naming the first
 * missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class MoneyboxGoalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.divider passes the lookup; only View methods
   * are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView goalItemAmount;

  /**
   * goalItemHelpContainer and goalItemHelpItems are distinct LinearLayouts under separate ids, and
   * the layout must define both.
   */
  @NonNull
  public final LinearLayout goalItemHelpContainer;

  @NonNull
  public final LinearLayout goalItemHelpItems;

  @NonNull
  public final IconView goalItemIcon;

  @NonNull
  public final TextView goalItemTitle;

  @NonNull
  public final RelativeLayout goalItemTitleContainer;

  /**
   * A framework ProgressBar, found under goal_progress_bar; its range and value are whatever the
   * layout or calling code sets.
   */
  @NonNull
  public final ProgressBar goalProgressBar;

  @NonNull
  public final AppCompatTextView goalRemainingAmount;

  /**
   * Private, so instances come only from bind, once all nine lookups have returned non-null views.
   */
  private MoneyboxGoalItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView goalItemAmount, @NonNull LinearLayout goalItemHelpContainer,
      @NonNull LinearLayout goalItemHelpItems, @NonNull IconView goalItemIcon,
      @NonNull TextView goalItemTitle, @NonNull RelativeLayout goalItemTitleContainer,
      @NonNull ProgressBar goalProgressBar, @NonNull AppCompatTextView goalRemainingAmount) {
    this.rootView = rootView;
    this.divider = divider;
    this.goalItemAmount = goalItemAmount;
    this.goalItemHelpContainer = goalItemHelpContainer;
    this.goalItemHelpItems = goalItemHelpItems;
    this.goalItemIcon = goalItemIcon;
    this.goalItemTitle = goalItemTitle;
    this.goalItemTitleContainer = goalItemTitleContainer;
    this.goalProgressBar = goalProgressBar;
    this.goalRemainingAmount = goalRemainingAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item root is left detached without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params, then adds the root if asked. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.moneybox_goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxGoalItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below. With goal_item_icon and goal_progress_bar both absent, the
    // exception names goal_item_icon. A view of the wrong class under an id fails with
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goal_item_amount;
      TextView goalItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (goalItemAmount == null) {
        break missingId;
      }

      id = R.id.goal_item_help_container;
      LinearLayout goalItemHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalItemHelpContainer == null) {
        break missingId;
      }

      id = R.id.goal_item_help_items;
      LinearLayout goalItemHelpItems = ViewBindings.findChildViewById(rootView, id);
      if (goalItemHelpItems == null) {
        break missingId;
      }

      id = R.id.goal_item_icon;
      IconView goalItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalItemIcon == null) {
        break missingId;
      }

      id = R.id.goal_item_title;
      TextView goalItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalItemTitle == null) {
        break missingId;
      }

      id = R.id.goal_item_title_container;
      RelativeLayout goalItemTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalItemTitleContainer == null) {
        break missingId;
      }

      id = R.id.goal_progress_bar;
      ProgressBar goalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressBar == null) {
        break missingId;
      }

      id = R.id.goal_remaining_amount;
      AppCompatTextView goalRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (goalRemainingAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MoneyboxGoalItemBinding((LinearLayout) rootView, divider, goalItemAmount,
          goalItemHelpContainer, goalItemHelpItems, goalItemIcon, goalItemTitle,
          goalItemTitleContainer, goalProgressBar, goalRemainingAmount);
    }
    // For example, this yields kz.landavo.starbanking:id/goal_remaining_amount when that text view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
