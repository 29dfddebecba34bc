/*
 * Inflates or attaches to the limit_edit_fragment layout and keeps typed references to seven of
 * its child views next to the NestedScrollView root. Both inflate overloads end in bind. bind
 * looks up each child by id and throws a NullPointerException naming the first id it cannot find.
 * Only when all seven are found does it call the private constructor. Callers read the views
 * through the public final fields and the whole tree through getRoot, and all of them point into
 * the same inflated tree.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.AmountView;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;

public final class LimitEditFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete NestedScrollView type, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AmountView amount;

  @NonNull
  public final Button btnLimitSave;

  @NonNull
  public final TextView limitAvailable;

  @NonNull
  public final HtmlTextView limitConvertText;

  @NonNull
  public final TextView limitSpent;

  @NonNull
  public final RecyclerView rvLimitTimes;

  @NonNull
  public final TextView tvLimitDateInterval;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the fields can be null.
   */
  private LimitEditFragmentBinding(@NonNull NestedScrollView rootView, @NonNull AmountView amount,
      @NonNull Button btnLimitSave, @NonNull TextView limitAvailable,
      @NonNull HtmlTextView limitConvertText, @NonNull TextView limitSpent,
      @NonNull RecyclerView rvLimitTimes, @NonNull TextView tvLimitDateInterval) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnLimitSave = btnLimitSave;
    this.limitAvailable = limitAvailable;
    this.limitConvertText = limitConvertText;
    this.limitSpent = limitSpent;
    this.rvLimitTimes = rvLimitTimes;
    this.tvLimitDateInterval = tvLimitDateInterval;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.limit_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitEditFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so if both amount and btn_limit_save are missing the exception
    // names amount.
    missingId: {
      id = R.id.amount;
      // The result type is taken from the variable, so a view under this id that is not an
      // AmountView throws ClassCastException here instead of being reported as missing.
      AmountView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_limit_save;
      Button btnLimitSave = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitSave == null) {
        break missingId;
      }

      id = R.id.limit_available;
      TextView limitAvailable = ViewBindings.findChildViewById(rootView, id);
      if (limitAvailable == null) {
        break missingId;
      }

      id = R.id.limit_convert_text;
      HtmlTextView limitConvertText = ViewBindings.findChildViewById(rootView, id);
      if (limitConvertText == null) {
        break missingId;
      }

      id = R.id.limit_spent;
      TextView limitSpent = ViewBindings.findChildViewById(rootView, id);
      if (limitSpent == null) {
        break missingId;
      }

      id = R.id.rv_limit_times;
      RecyclerView rvLimitTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitTimes == null) {
        break missingId;
      }

      id = R.id.tv_limit_date_interval;
      TextView tvLimitDateInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDateInterval == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException, and this check comes only after all seven lookups pass.
      return new LimitEditFragmentBinding((NestedScrollView) rootView, amount, btnLimitSave,
          limitAvailable, limitConvertText, limitSpent, rvLimitTimes, tvLimitDateInterval);
    }
    // Converts the numeric id of the failed lookup into its resource name, of the form
    // package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
