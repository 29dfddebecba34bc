/*
 * Binds the views of the fragment_credit_schedule_detail layout to typed fields, so callers can
 * reach them without repeated lookups. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up six required descendants by id and builds the binding only when it finds all
 * of them. The first one that is absent stops construction with an exception. The root must be a
 * LinearLayoutCompat, because bind casts it to that type.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentCreditScheduleDetailBinding implements ViewBinding {
  /**
   * Kept as the concrete root type, so getRoot returns it with no cast and callers get the
   * layout-specific API.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentCreditScheduleMainAmount;

  @NonNull
  public final TextView fragmentCreditSchedulePayAmount;

  @NonNull
  public final TextView fragmentCreditSchedulePayDate;

  @NonNull
  public final TextView fragmentCreditSchedulePercentAmount;

  @NonNull
  public final TextView fragmentCreditScheduleStatus;

  @NonNull
  public final Toolbar fragmentCreditScheduleToolbar;

  /**
   * Private, so an instance can only come from bind, and only after every argument has been
   * checked for null.
   */
  private FragmentCreditScheduleDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentCreditScheduleMainAmount,
      @NonNull TextView fragmentCreditSchedulePayAmount,
      @NonNull TextView fragmentCreditSchedulePayDate,
      @NonNull TextView fragmentCreditSchedulePercentAmount,
      @NonNull TextView fragmentCreditScheduleStatus, @NonNull Toolbar fragmentCreditScheduleToolbar) {
    this.rootView = rootView;
    this.fragmentCreditScheduleMainAmount = fragmentCreditScheduleMainAmount;
    this.fragmentCreditSchedulePayAmount = fragmentCreditSchedulePayAmount;
    this.fragmentCreditSchedulePayDate = fragmentCreditSchedulePayDate;
    this.fragmentCreditSchedulePercentAmount = fragmentCreditSchedulePercentAmount;
    this.fragmentCreditScheduleStatus = fragmentCreditScheduleStatus;
    this.fragmentCreditScheduleToolbar = fragmentCreditScheduleToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so its layout params can still
    // shape the root. Attaching is done separately by addView below, which means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_credit_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditScheduleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. On the first null the break leaves id naming the
    // view that was not found, and the later lookups are never tried.
    missingId: {
      id = R.id.fragment_credit_schedule_main_amount;
      // findChildViewById searches the children of the root and their descendants, not the root
      // itself, and returns null when nothing matches.
      TextView fragmentCreditScheduleMainAmount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditScheduleMainAmount == null) {
        break missingId;
      }

      id = R.id.fragment_credit_schedule_pay_amount;
      TextView fragmentCreditSchedulePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditSchedulePayAmount == null) {
        break missingId;
      }

      id = R.id.fragment_credit_schedule_pay_date;
      TextView fragmentCreditSchedulePayDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditSchedulePayDate == null) {
        break missingId;
      }

      id = R.id.fragment_credit_schedule_percent_amount;
      TextView fragmentCreditSchedulePercentAmount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditSchedulePercentAmount == null) {
        break missingId;
      }

      id = R.id.fragment_credit_schedule_status;
      TextView fragmentCreditScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditScheduleStatus == null) {
        break missingId;
      }

      id = R.id.fragment_credit_schedule_toolbar;
      Toolbar fragmentCreditScheduleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditScheduleToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayoutCompat.
      return new FragmentCreditScheduleDetailBinding((LinearLayoutCompat) rootView,
          fragmentCreditScheduleMainAmount, fragmentCreditSchedulePayAmount,
          fragmentCreditSchedulePayDate, fragmentCreditSchedulePercentAmount,
          fragmentCreditScheduleStatus, fragmentCreditScheduleToolbar);
    }
    // Example: if the pay-date view is absent, id still holds
    // R.id.fragment_credit_schedule_pay_date. The message then ends with that full resource name,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
