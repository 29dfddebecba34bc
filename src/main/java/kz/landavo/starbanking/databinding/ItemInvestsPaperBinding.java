/*
 * Binds one investment paper row: a RelativeLayout root holding a divider, an icon, title and
 * sub-title texts, a LinearLayout amount container, and amount and sub-amount texts. inflate
 * creates R.layout.item_invests_paper and passes its root to bind. bind finds the seven children
 * in a fixed order and either wraps them all or throws naming the first missing ID.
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

public final class ItemInvestsPaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * DividerView and IconView are app widgets. The views under these IDs must be of those classes,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final DividerView divider;

  @NonNull
  public final AppCompatTextView itemInvestsPaperAmount;

  /**
   * findChildViewById searches below the root at any depth. This container and the amount texts
   * therefore resolve the same way, whether or not the texts are nested inside it.
   */
  @NonNull
  public final LinearLayout itemInvestsPaperAmountContainer;

  @NonNull
  public final IconView itemInvestsPaperIcon;

  @NonNull
  public final AppCompatTextView itemInvestsPaperSubAmount;

  @NonNull
  public final AppCompatTextView itemInvestsPaperSubTitle;

  @NonNull
  public final AppCompatTextView itemInvestsPaperTitle;

  /**
   * Private; only bind calls it, after every one of the seven lookups has succeeded.
   */
  private ItemInvestsPaperBinding(@NonNull RelativeLayout rootView, @NonNull DividerView divider,
      @NonNull AppCompatTextView itemInvestsPaperAmount,
      @NonNull LinearLayout itemInvestsPaperAmountContainer,
      @NonNull IconView itemInvestsPaperIcon,
      @NonNull AppCompatTextView itemInvestsPaperSubAmount,
      @NonNull AppCompatTextView itemInvestsPaperSubTitle,
      @NonNull AppCompatTextView itemInvestsPaperTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemInvestsPaperAmount = itemInvestsPaperAmount;
    this.itemInvestsPaperAmountContainer = itemInvestsPaperAmountContainer;
    this.itemInvestsPaperIcon = itemInvestsPaperIcon;
    this.itemInvestsPaperSubAmount = itemInvestsPaperSubAmount;
    this.itemInvestsPaperSubTitle = itemInvestsPaperSubTitle;
    this.itemInvestsPaperTitle = itemInvestsPaperTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row carries no container layout params until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ItemInvestsPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestsPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_invests_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestsPaperBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the failing ID. If divider and
    // amount are found but the amount container is not, the exception names
    // item_invests_paper_amount_container.
    missingId: {
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_invests_paper_amount;
      AppCompatTextView itemInvestsPaperAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemInvestsPaperAmount == null) {
        break missingId;
      }

      id = R.id.item_invests_paper_amount_container;
      LinearLayout itemInvestsPaperAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemInvestsPaperAmountContainer == null) {
        break missingId;
      }

      id = R.id.item_invests_paper_icon;
      IconView itemInvestsPaperIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemInvestsPaperIcon == null) {
        break missingId;
      }

      id = R.id.item_invests_paper_sub_amount;
      AppCompatTextView itemInvestsPaperSubAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemInvestsPaperSubAmount == null) {
        break missingId;
      }

      // The resource name here is item_invests_paper_subTitle with a capital T, and that exact
      // spelling is what the exception message shows if this view is missing.
      id = R.id.item_invests_paper_subTitle;
      AppCompatTextView itemInvestsPaperSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvestsPaperSubTitle == null) {
        break missingId;
      }

      id = R.id.item_invests_paper_title;
      AppCompatTextView itemInvestsPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvestsPaperTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, matching getRoot's return type.
      return new ItemInvestsPaperBinding((RelativeLayout) rootView, divider, itemInvestsPaperAmount,
          itemInvestsPaperAmountContainer, itemInvestsPaperIcon, itemInvestsPaperSubAmount,
          itemInvestsPaperSubTitle, itemInvestsPaperTitle);
    }
    // Runs only after a break from the block above; a successful bind returns before reaching it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
