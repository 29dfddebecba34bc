/*
 * Holds typed references to the nine required views of the product_settings_close_account_fragment
 * layout, whose root is a ScrollView. The two inflate methods inflate that layout and pass its
 * root to bind, and a caller with an existing tree can call bind directly. bind looks up each id
 * in a fixed order; if one is missing, it throws a NullPointerException naming that id's resource
 * name. Once all nine are found, the private constructor stores them in final fields, so a
 * returned binding never has a null field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * Instances come only from bind; the fields are public for direct access by the code that shows
 * this layout.
 */
public final class ProductSettingsCloseAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView closeAccountAnotherReason;

  @NonNull
  public final TextView closeAccountBankReason;

  /**
   * The only Button among the bound views; the rest are TextViews or a LinearLayout.
   */
  @NonNull
  public final Button closeAccountBtn;

  @NonNull
  public final TextView closeAccountCityReason;

  @NonNull
  public final TextView closeAccountCompetitorReason;

  /**
   * Typed as LinearLayout; the binding holds no list of its children, only this container.
   */
  @NonNull
  public final LinearLayout closeAccountReasonList;

  @NonNull
  public final TextView closeAccountReasonTitle;

  @NonNull
  public final TextView closeAccountServiceReason;

  @NonNull
  public final TextView closeAccountUselessnessReason;

  /**
   * Private, so each argument has already passed a null check in bind before it is stored.
   */
  private ProductSettingsCloseAccountFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView closeAccountAnotherReason, @NonNull TextView closeAccountBankReason,
      @NonNull Button closeAccountBtn, @NonNull TextView closeAccountCityReason,
      @NonNull TextView closeAccountCompetitorReason,
      @NonNull LinearLayout closeAccountReasonList,
      @NonNull TextView closeAccountReasonTitle, @NonNull TextView closeAccountServiceReason,
      @NonNull TextView closeAccountUselessnessReason) {
    this.rootView = rootView;
    this.closeAccountAnotherReason = closeAccountAnotherReason;
    this.closeAccountBankReason = closeAccountBankReason;
    this.closeAccountBtn = closeAccountBtn;
    this.closeAccountCityReason = closeAccountCityReason;
    this.closeAccountCompetitorReason = closeAccountCompetitorReason;
    this.closeAccountReasonList = closeAccountReasonList;
    this.closeAccountReasonTitle = closeAccountReasonTitle;
    this.closeAccountServiceReason = closeAccountServiceReason;
    this.closeAccountUselessnessReason = closeAccountUselessnessReason;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSettingsCloseAccountFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without container layout params and not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSettingsCloseAccountFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ScrollView root that bind casts; if
    // attachToParent is true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.product_settings_close_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSettingsCloseAccountFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The nine lookups run in this order, and the first null stops the rest. For example, if
    // close_account_btn is missing, the two reason views before it are found, id is
    // R.id.close_account_btn, and the six later lookups are skipped.
    missingId: {
      id = R.id.close_account_another_reason;
      TextView closeAccountAnotherReason = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountAnotherReason == null) {
        break missingId;
      }

      id = R.id.close_account_bank_reason;
      TextView closeAccountBankReason = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountBankReason == null) {
        break missingId;
      }

      id = R.id.close_account_btn;
      // The generic lookup is assigned to a Button, so a view with this id of another type throws
      // a ClassCastException here instead of the missing-view error.
      Button closeAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountBtn == null) {
        break missingId;
      }

      id = R.id.close_account_city_reason;
      TextView closeAccountCityReason = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountCityReason == null) {
        break missingId;
      }

      id = R.id.close_account_competitor_reason;
      TextView closeAccountCompetitorReason = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountCompetitorReason == null) {
        break missingId;
      }

      id = R.id.close_account_reason_list;
      // The same cast rule applies: this id must resolve to a LinearLayout.
      LinearLayout closeAccountReasonList = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountReasonList == null) {
        break missingId;
      }

      id = R.id.close_account_reason_title;
      TextView closeAccountReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountReasonTitle == null) {
        break missingId;
      }

      id = R.id.close_account_service_reason;
      TextView closeAccountServiceReason = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountServiceReason == null) {
        break missingId;
      }

      id = R.id.close_account_uselessness_reason;
      TextView closeAccountUselessnessReason = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountUselessnessReason == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws a
      // ClassCastException even though every child was found.
      return new ProductSettingsCloseAccountFragmentBinding((ScrollView) rootView,
          closeAccountAnotherReason, closeAccountBankReason, closeAccountBtn,
          closeAccountCityReason, closeAccountCompetitorReason, closeAccountReasonList,
          closeAccountReasonTitle, closeAccountServiceReason, closeAccountUselessnessReason);
    }
    // id still holds the one lookup that failed, so exactly one missing view is named even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
