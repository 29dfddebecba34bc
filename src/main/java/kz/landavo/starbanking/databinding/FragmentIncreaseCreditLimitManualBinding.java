/*
 * Binds the fragment_increase_credit_limit_manual layout: a CoordinatorLayout root with eight
 * required children. These include the app's AmountView, FullProgressView and BaseToolbar widgets
 * alongside AppCompat views and a LinearLayout. inflate inflates the layout, optionally attaches
 * it, and hands the root to bind. bind looks up the eight ids in a fixed order and calls the
 * private constructor only when all of them succeed, so every public field is non-null on any
 * existing instance. A missing view stops the lookups at that point and produces a
 * NullPointerException carrying the id's resource name.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.AmountView;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;

public final class FragmentIncreaseCreditLimitManualBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as LinearLayout; bind assigns the lookup result to this type, so the layout must use a
   * LinearLayout or a subclass under this id.
   */
  @NonNull
  public final LinearLayout fragmentIncreaseCreditLimitManualAlreadyDone;

  @NonNull
  public final AmountView fragmentIncreaseCreditLimitManualAmount;

  @NonNull
  public final AppCompatTextView fragmentIncreaseCreditLimitManualHint;

  @NonNull
  public final AppCompatImageView fragmentIncreaseCreditLimitManualIcon;

  @NonNull
  public final AppCompatTextView fragmentIncreaseCreditLimitManualNextDate;

  @NonNull
  public final AppCompatButton fragmentIncreaseCreditLimitManualSend;

  /**
   * progress and vtoolbar use unprefixed ids (R.id.progress, R.id.vtoolbar); findChildViewById
   * resolves them only beneath this layout's root, even if other layouts reuse the same ids.
   */
  @NonNull
  public final FullProgressView progress;

  @NonNull
  public final BaseToolbar vtoolbar;

  /**
   * The argument order matters: bind passes the eight views in field order. Swapping two of the
   * same type, such as the hint and next-date AppCompatTextViews, would still compile but would
   * store each view in the other's field.
   */
  private FragmentIncreaseCreditLimitManualBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout fragmentIncreaseCreditLimitManualAlreadyDone,
      @NonNull AmountView fragmentIncreaseCreditLimitManualAmount,
      @NonNull AppCompatTextView fragmentIncreaseCreditLimitManualHint,
      @NonNull AppCompatImageView fragmentIncreaseCreditLimitManualIcon,
      @NonNull AppCompatTextView fragmentIncreaseCreditLimitManualNextDate,
      @NonNull AppCompatButton fragmentIncreaseCreditLimitManualSend,
      @NonNull FullProgressView progress, @NonNull BaseToolbar vtoolbar) {
    this.rootView = rootView;
    this.fragmentIncreaseCreditLimitManualAlreadyDone = fragmentIncreaseCreditLimitManualAlreadyDone;
    this.fragmentIncreaseCreditLimitManualAmount = fragmentIncreaseCreditLimitManualAmount;
    this.fragmentIncreaseCreditLimitManualHint = fragmentIncreaseCreditLimitManualHint;
    this.fragmentIncreaseCreditLimitManualIcon = fragmentIncreaseCreditLimitManualIcon;
    this.fragmentIncreaseCreditLimitManualNextDate = fragmentIncreaseCreditLimitManualNextDate;
    this.fragmentIncreaseCreditLimitManualSend = fragmentIncreaseCreditLimitManualSend;
    this.progress = progress;
    this.vtoolbar = vtoolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncreaseCreditLimitManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflater.inflate only for layout params; attachment happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentIncreaseCreditLimitManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_increase_credit_limit_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncreaseCreditLimitManualBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. With progress missing, the six prefixed views are found first,
    // and then the break leaves id at R.id.progress, so vtoolbar is never checked and the message
    // reports progress.
    missingId: {
      id = R.id.fragment_increase_credit_limit_manual_already_done;
      LinearLayout fragmentIncreaseCreditLimitManualAlreadyDone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitManualAlreadyDone == null) {
        break missingId;
      }

      id = R.id.fragment_increase_credit_limit_manual_amount;
      AmountView fragmentIncreaseCreditLimitManualAmount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitManualAmount == null) {
        break missingId;
      }

      id = R.id.fragment_increase_credit_limit_manual_hint;
      AppCompatTextView fragmentIncreaseCreditLimitManualHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitManualHint == null) {
        break missingId;
      }

      id = R.id.fragment_increase_credit_limit_manual_icon;
      AppCompatImageView fragmentIncreaseCreditLimitManualIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitManualIcon == null) {
        break missingId;
      }

      id = R.id.fragment_increase_credit_limit_manual_next_date;
      AppCompatTextView fragmentIncreaseCreditLimitManualNextDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitManualNextDate == null) {
        break missingId;
      }

      id = R.id.fragment_increase_credit_limit_manual_send;
      AppCompatButton fragmentIncreaseCreditLimitManualSend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitManualSend == null) {
        break missingId;
      }

      id = R.id.progress;
      FullProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vtoolbar;
      BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (vtoolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, so a wrong root type surfaces as
      // ClassCastException after all eight lookups have passed.
      return new FragmentIncreaseCreditLimitManualBinding((CoordinatorLayout) rootView,
          fragmentIncreaseCreditLimitManualAlreadyDone, fragmentIncreaseCreditLimitManualAmount,
          fragmentIncreaseCreditLimitManualHint, fragmentIncreaseCreditLimitManualIcon,
          fragmentIncreaseCreditLimitManualNextDate, fragmentIncreaseCreditLimitManualSend,
          progress, vtoolbar);
    }
    // getResourceName maps the int id back to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
