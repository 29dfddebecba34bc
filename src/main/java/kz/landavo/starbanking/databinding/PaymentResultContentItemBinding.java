/*
 * Binds the payment_result_content_item layout to typed final fields: a LinearLayout root holding
 * a divider, three DynamicRowsLinerLayout containers and three AppCompatTextView labels. Callers
 * either use one of the inflate overloads, which both end in bind, or call bind on a view they
 * already hold. bind resolves every child by ID before it calls the constructor. An instance
 * therefore exists only when all seven children were found; otherwise a NullPointerException names
 * the first missing ID.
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
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;

/**
 * Holds no state beyond the root and its children. Each field is assigned once in the private
 * constructor, which only bind reaches.
 */
public final class PaymentResultContentItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final DynamicRowsLinerLayout paymentResultContentItemActions;

  @NonNull
  public final DynamicRowsLinerLayout paymentResultContentItemCheckbox;

  @NonNull
  public final DynamicRowsLinerLayout paymentResultContentItemRows;

  @NonNull
  public final AppCompatTextView regularContainerDate;

  @NonNull
  public final AppCompatTextView regularContainerTitle;

  @NonNull
  public final AppCompatTextView regularContainerType;

  private PaymentResultContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView divider, @NonNull DynamicRowsLinerLayout paymentResultContentItemActions,
      @NonNull DynamicRowsLinerLayout paymentResultContentItemCheckbox,
      @NonNull DynamicRowsLinerLayout paymentResultContentItemRows,
      @NonNull AppCompatTextView regularContainerDate,
      @NonNull AppCompatTextView regularContainerTitle,
      @NonNull AppCompatTextView regularContainerType) {
    this.rootView = rootView;
    this.divider = divider;
    this.paymentResultContentItemActions = paymentResultContentItemActions;
    this.paymentResultContentItemCheckbox = paymentResultContentItemCheckbox;
    this.paymentResultContentItemRows = paymentResultContentItemRows;
    this.regularContainerDate = regularContainerDate;
    this.regularContainerTitle = regularContainerTitle;
    this.regularContainerType = regularContainerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentResultContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attaching. The root's layout params are therefore not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentResultContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent is passed only
    // so the root's layout params are built for it. Adding is done by hand below, so that bind
    // always receives this layout's root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.payment_result_content_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentResultContentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById searches beneath rootView, so a child nested more than one level deep is
      // still found; rootView itself is not matched.
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        // Leaving the block skips the constructor call, and id still holds the ID just checked. If
        // both the divider and the rows are absent, the message names only the divider, because it
        // is checked first.
        break missingId;
      }

      id = R.id.payment_result_content_item_actions;
      DynamicRowsLinerLayout paymentResultContentItemActions = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultContentItemActions == null) {
        break missingId;
      }

      id = R.id.payment_result_content_item_checkbox;
      DynamicRowsLinerLayout paymentResultContentItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultContentItemCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_result_content_item_rows;
      DynamicRowsLinerLayout paymentResultContentItemRows = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultContentItemRows == null) {
        break missingId;
      }

      id = R.id.regular_container_date;
      AppCompatTextView regularContainerDate = ViewBindings.findChildViewById(rootView, id);
      if (regularContainerDate == null) {
        break missingId;
      }

      id = R.id.regular_container_title;
      AppCompatTextView regularContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularContainerTitle == null) {
        break missingId;
      }

      id = R.id.regular_container_type;
      AppCompatTextView regularContainerType = ViewBindings.findChildViewById(rootView, id);
      if (regularContainerType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type fails here
      // with ClassCastException rather than with the missing-ID error.
      return new PaymentResultContentItemBinding((LinearLayout) rootView, divider,
          paymentResultContentItemActions, paymentResultContentItemCheckbox,
          paymentResultContentItemRows, regularContainerDate, regularContainerTitle,
          regularContainerType);
    }
    // The name has the form package:type/entry, for example "kz.landavo.starbanking:id/divider" when
    // the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
