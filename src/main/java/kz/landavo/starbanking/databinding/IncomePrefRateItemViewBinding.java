/*
 * Binds the views of the R.layout.income_pref_rate_item_view layout to typed fields, so callers
 * can reach each child without looking it up themselves. Control runs one way. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up twelve children by id
 * and, only if it finds every one, hands them with the root to the private constructor. If the
 * layout lacks any required id, bind fails with a NullPointerException instead of leaving a field
 * null for later use.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class IncomePrefRateItemViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed as CardView because bind casts the root to that type, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView incomePrefItemAccept;

  @NonNull
  public final AppCompatTextView incomePrefItemAmount;

  @NonNull
  public final AppCompatTextView incomePrefItemCancel;

  @NonNull
  public final AppCompatTextView incomePrefItemConvertType;

  @NonNull
  public final AppCompatTextView incomePrefItemDate;

  @NonNull
  public final DividerView incomePrefItemDivider;

  @NonNull
  public final AppCompatTextView incomePrefItemExpire;

  @NonNull
  public final AppCompatTextView incomePrefItemHint;

  @NonNull
  public final AppCompatTextView incomePrefItemNote;

  @NonNull
  public final AppCompatTextView incomePrefItemRate;

  /**
   * Held as a plain View rather than a widget subtype, so callers get only base View operations on
   * it unless they cast.
   */
  @NonNull
  public final View incomePrefItemVerticalDivider;

  /**
   * Like every public field here, it is final and set once in the constructor, so it always points
   * at a view inside the same inflated tree as rootView.
   */
  @NonNull
  public final FullProgressView incomePrefRateProgress;

  /**
   * Private, so instances come only from bind, which passes a non-null value for each parameter.
   */
  private IncomePrefRateItemViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView incomePrefItemAccept,
      @NonNull AppCompatTextView incomePrefItemAmount,
      @NonNull AppCompatTextView incomePrefItemCancel,
      @NonNull AppCompatTextView incomePrefItemConvertType,
      @NonNull AppCompatTextView incomePrefItemDate, @NonNull DividerView incomePrefItemDivider,
      @NonNull AppCompatTextView incomePrefItemExpire, @NonNull AppCompatTextView incomePrefItemHint,
      @NonNull AppCompatTextView incomePrefItemNote, @NonNull AppCompatTextView incomePrefItemRate,
      @NonNull View incomePrefItemVerticalDivider,
      @NonNull FullProgressView incomePrefRateProgress) {
    this.rootView = rootView;
    this.incomePrefItemAccept = incomePrefItemAccept;
    this.incomePrefItemAmount = incomePrefItemAmount;
    this.incomePrefItemCancel = incomePrefItemCancel;
    this.incomePrefItemConvertType = incomePrefItemConvertType;
    this.incomePrefItemDate = incomePrefItemDate;
    this.incomePrefItemDivider = incomePrefItemDivider;
    this.incomePrefItemExpire = incomePrefItemExpire;
    this.incomePrefItemHint = incomePrefItemHint;
    this.incomePrefItemNote = incomePrefItemNote;
    this.incomePrefItemRate = incomePrefItemRate;
    this.incomePrefItemVerticalDivider = incomePrefItemVerticalDivider;
    this.incomePrefRateProgress = incomePrefRateProgress;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomePrefRateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout parameters from, so the
    // root's layout_* attributes are not turned into LayoutParams until something adds the root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomePrefRateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which bind needs. parent is still passed so the root gets layout parameters built
    // for it.
    View root = inflater.inflate(R.layout.income_pref_rate_item_view, parent, false);
    // Attachment, when asked for, is done by hand after inflation, so a true attachToParent
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. After all lookups succeed, the cast to CardView
   * throws ClassCastException if the root is of another type.
   */
  @NonNull
  public static IncomePrefRateItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both amount and note are absent,
    // id still holds income_pref_item_amount when the block is left, so only that name is
    // reported.
    missingId: {
      id = R.id.income_pref_item_accept;
      AppCompatTextView incomePrefItemAccept = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemAccept == null) {
        break missingId;
      }

      id = R.id.income_pref_item_amount;
      AppCompatTextView incomePrefItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemAmount == null) {
        break missingId;
      }

      id = R.id.income_pref_item_cancel;
      AppCompatTextView incomePrefItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemCancel == null) {
        break missingId;
      }

      id = R.id.income_pref_item_convert_type;
      AppCompatTextView incomePrefItemConvertType = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemConvertType == null) {
        break missingId;
      }

      id = R.id.income_pref_item_date;
      AppCompatTextView incomePrefItemDate = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemDate == null) {
        break missingId;
      }

      id = R.id.income_pref_item_divider;
      DividerView incomePrefItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemDivider == null) {
        break missingId;
      }

      id = R.id.income_pref_item_expire;
      AppCompatTextView incomePrefItemExpire = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemExpire == null) {
        break missingId;
      }

      id = R.id.income_pref_item_hint;
      AppCompatTextView incomePrefItemHint = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemHint == null) {
        break missingId;
      }

      id = R.id.income_pref_item_note;
      AppCompatTextView incomePrefItemNote = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemNote == null) {
        break missingId;
      }

      id = R.id.income_pref_item_rate;
      AppCompatTextView incomePrefItemRate = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemRate == null) {
        break missingId;
      }

      id = R.id.income_pref_item_vertical_divider;
      View incomePrefItemVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefItemVerticalDivider == null) {
        break missingId;
      }

      id = R.id.income_pref_rate_progress;
      FullProgressView incomePrefRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (incomePrefRateProgress == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new IncomePrefRateItemViewBinding((CardView) rootView, incomePrefItemAccept,
          incomePrefItemAmount, incomePrefItemCancel, incomePrefItemConvertType,
          incomePrefItemDate, incomePrefItemDivider, incomePrefItemExpire, incomePrefItemHint,
          incomePrefItemNote, incomePrefItemRate, incomePrefItemVerticalDivider,
          incomePrefRateProgress);
    }
    // Turns the numeric id left by the failing lookup into its full resource name, in the
    // package:type/entry form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
