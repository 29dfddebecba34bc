/*
 * Binds the basic credit-details row layout, a LinearLayout root holding a title and a value text
 * view. inflate builds the row detached, attaches it to parent only on request, and passes it to
 * bind. bind looks both texts up by id and throws a NullPointerException naming the first one
 * missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class CreditDetailsRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout creditDetailsRowItem;

  @NonNull
  public final AppCompatTextView creditDetailsRowItemTitle;

  @NonNull
  public final AppCompatTextView creditDetailsRowItemValue;

  private CreditDetailsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout creditDetailsRowItem,
      @NonNull AppCompatTextView creditDetailsRowItemTitle,
      @NonNull AppCompatTextView creditDetailsRowItemValue) {
    this.rootView = rootView;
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
  public static CreditDetailsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditDetailsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. attachToParent true with a null
    // parent fails at the addView below.
    View root = inflater.inflate(R.layout.credit_details_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditDetailsRowItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a LinearLayout throws ClassCastException
      // before any id is looked up.
      LinearLayout creditDetailsRowItem = (LinearLayout) rootView;

      // For example, a row whose layout has the title but no value passes this check and then
      // fails at the next one with the resource name of credit_details_row_item_value.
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

      return new CreditDetailsRowItemBinding((LinearLayout) rootView, creditDetailsRowItem,
          creditDetailsRowItemTitle, creditDetailsRowItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
