/*
 * Binds the expandable hint row layout to typed fields: an expand icon, a hint text, a title and a
 * value. Its LinearLayout root is exposed both through getRoot and as creditDetailsRowItem.
 * inflate creates the row detached, adds it to parent only when asked, and passes it to bind. bind
 * looks up the four views by id in order and throws a NullPointerException naming the first
 * missing one.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class CreditDetailsRowExpandableHintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView creditDetailsExpandIcon;

  @NonNull
  public final AppCompatTextView creditDetailsExpandableHint;

  @NonNull
  public final LinearLayout creditDetailsRowItem;

  @NonNull
  public final AppCompatTextView creditDetailsRowItemTitle;

  @NonNull
  public final AppCompatTextView creditDetailsRowItemValue;

  private CreditDetailsRowExpandableHintItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView creditDetailsExpandIcon,
      @NonNull AppCompatTextView creditDetailsExpandableHint,
      @NonNull LinearLayout creditDetailsRowItem,
      @NonNull AppCompatTextView creditDetailsRowItemTitle,
      @NonNull AppCompatTextView creditDetailsRowItemValue) {
    this.rootView = rootView;
    this.creditDetailsExpandIcon = creditDetailsExpandIcon;
    this.creditDetailsExpandableHint = creditDetailsExpandableHint;
    this.creditDetailsRowItem = creditDetailsRowItem;
    this.creditDetailsRowItemTitle = creditDetailsRowItemTitle;
    this.creditDetailsRowItemValue = creditDetailsRowItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditDetailsRowExpandableHintItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditDetailsRowExpandableHintItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.credit_details_row_expandable_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditDetailsRowExpandableHintItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.credit_details_expand_icon;
      AppCompatImageView creditDetailsExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditDetailsExpandIcon == null) {
        break missingId;
      }

      id = R.id.credit_details_expandable_hint;
      AppCompatTextView creditDetailsExpandableHint = ViewBindings.findChildViewById(rootView, id);
      if (creditDetailsExpandableHint == null) {
        break missingId;
      }

      // The cast sits between the lookups. If the icon and hint are found but the root is not a
      // LinearLayout, ClassCastException is thrown here before the title and value are checked.
      LinearLayout creditDetailsRowItem = (LinearLayout) rootView;

      id = R.id.credit_details_row_item_title;
      AppCompatTextView creditDetailsRowItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditDetailsRowItemTitle == null) {
        break missingId;
      }

      id = R.id.credit_details_row_item_value;
      AppCompatTextView creditDetailsRowItemValue = ViewBindings.findChildViewById(rootView, id);
      if (creditDetailsRowItemValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is passed twice, once as rootView and
      // once as creditDetailsRowItem.
      return new CreditDetailsRowExpandableHintItemBinding((LinearLayout) rootView,
          creditDetailsExpandIcon, creditDetailsExpandableHint, creditDetailsRowItem,
          creditDetailsRowItemTitle, creditDetailsRowItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
