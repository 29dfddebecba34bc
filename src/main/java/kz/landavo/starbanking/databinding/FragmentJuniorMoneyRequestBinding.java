/*
 * Binds the fragment_junior_money_request layout, a FrameLayout root holding twelve required
 * descendants, to typed final fields so callers can reach them without id lookups. Either inflate
 * overload inflates the layout and passes the result to bind, and bind can also be called directly
 * on a tree inflated elsewhere. bind looks up all twelve ids in a fixed order and stops at the
 * first that resolves to nothing, throwing a NullPointerException with that id's resource name, so
 * an instance exists only when every view was found. The root itself is not looked up; it is cast
 * to FrameLayout when the binding is built.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

/**
 * A view binding for {@link R.layout#fragment_junior_money_request}
 */
@SuppressWarnings("javadoc")
public final class FragmentJuniorMoneyRequestBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Found by id like the other fields; it is a descendant with id container, not the root.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final AccountsPickerView incomingTransferAccountPicker;

  @NonNull
  public final TextView incomingTransferActionAccept;

  @NonNull
  public final TextView incomingTransferActionReject;

  @NonNull
  public final TextView incomingTransferItemAmount;

  @NonNull
  public final TextView incomingTransferItemAmountDescription;

  @NonNull
  public final DividerView incomingTransferItemBottomDivider;

  @NonNull
  public final TextView incomingTransferItemDate;

  @NonNull
  public final TextView incomingTransferItemName;

  @NonNull
  public final TextView incomingTransferItemNameHint;

  @NonNull
  public final FullProgressView incomingTransferProgress;

  /**
   * Private: instances come only from bind, which has already checked each argument for null, so
   * this constructor just stores them.
   */
  private FragmentJuniorMoneyRequestBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull CardView container,
      @NonNull AccountsPickerView incomingTransferAccountPicker,
      @NonNull TextView incomingTransferActionAccept,
      @NonNull TextView incomingTransferActionReject, @NonNull TextView incomingTransferItemAmount,
      @NonNull TextView incomingTransferItemAmountDescription,
      @NonNull DividerView incomingTransferItemBottomDivider,
      @NonNull TextView incomingTransferItemDate, @NonNull TextView incomingTransferItemName,
      @NonNull TextView incomingTransferItemNameHint,
      @NonNull FullProgressView incomingTransferProgress) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.incomingTransferAccountPicker = incomingTransferAccountPicker;
    this.incomingTransferActionAccept = incomingTransferActionAccept;
    this.incomingTransferActionReject = incomingTransferActionReject;
    this.incomingTransferItemAmount = incomingTransferItemAmount;
    this.incomingTransferItemAmountDescription = incomingTransferItemAmountDescription;
    this.incomingTransferItemBottomDivider = incomingTransferItemBottomDivider;
    this.incomingTransferItemDate = incomingTransferItemDate;
    this.incomingTransferItemName = incomingTransferItemName;
    this.incomingTransferItemNameHint = incomingTransferItemNameHint;
    this.incomingTransferProgress = incomingTransferProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment; the caller adds getRoot to a hierarchy
   * when ready.
   */
  @NonNull
  public static FragmentJuniorMoneyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate and calls addView itself, so the whole tree exists
   * before bind runs whether or not it is attached. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static FragmentJuniorMoneyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_junior_money_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several views are absent. For
   * example, with both incoming_transfer_item_date and incoming_transfer_progress absent, the
   * block is left at the date lookup, so only incoming_transfer_item_date appears in the message.
   * findChildViewById searches only under rootView, so a root with no children misses at the very
   * first lookup.
   */
  @NonNull
  public static FragmentJuniorMoneyRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before searching, which is what lets the exception below name the
      // failing view.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_account_picker;
      AccountsPickerView incomingTransferAccountPicker = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferAccountPicker == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_action_accept;
      TextView incomingTransferActionAccept = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferActionAccept == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_action_reject;
      TextView incomingTransferActionReject = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferActionReject == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_amount;
      TextView incomingTransferItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemAmount == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_amount_description;
      TextView incomingTransferItemAmountDescription = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemAmountDescription == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_bottom_divider;
      DividerView incomingTransferItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_date;
      TextView incomingTransferItemDate = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemDate == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_name;
      TextView incomingTransferItemName = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemName == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_item_name_hint;
      TextView incomingTransferItemNameHint = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferItemNameHint == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_progress;
      FullProgressView incomingTransferProgress = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferProgress == null) {
        break missingId;
      }

      // Reached only with all twelve views found. The cast to FrameLayout is the only check on the
      // root's type, and it throws ClassCastException for any other root.
      return new FragmentJuniorMoneyRequestBinding((FrameLayout) rootView, bottomContainer,
          container, incomingTransferAccountPicker, incomingTransferActionAccept,
          incomingTransferActionReject, incomingTransferItemAmount,
          incomingTransferItemAmountDescription, incomingTransferItemBottomDivider,
          incomingTransferItemDate, incomingTransferItemName, incomingTransferItemNameHint,
          incomingTransferProgress);
    }
    // id keeps its value from the last assignment before the break, always a generated R.id
    // constant, so getResourceName can resolve it; the message uses the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
