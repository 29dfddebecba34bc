/*
 * Binds the statements_reached_cashback_item layout, a RelativeLayout root with five required
 * child views, among them a LinearLayout that holds the amount. inflate creates the view tree and
 * delegates to bind, which resolves the children one after another by id and only then calls the
 * private constructor. Construction happens only after every lookup has succeeded, so no public
 * field can be null. A layout lacking one of these ids fails at bind time rather than on later
 * use.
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
import kz.landavo.starbanking.ui.widgets.IconView;

/**
 * The root is kept private and exposed only through getRoot, typed as RelativeLayout to match the
 * cast in bind.
 */
public final class StatementsReachedCashbackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView statementReachedCashbackAmount;

  @NonNull
  public final LinearLayout statementReachedCashbackAmountsContainer;

  @NonNull
  public final IconView statementReachedCashbackIcon;

  @NonNull
  public final AppCompatTextView statementReachedCashbackSubtitle;

  @NonNull
  public final AppCompatTextView statementReachedCashbackTitle;

  private StatementsReachedCashbackItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView statementReachedCashbackAmount,
      @NonNull LinearLayout statementReachedCashbackAmountsContainer,
      @NonNull IconView statementReachedCashbackIcon,
      @NonNull AppCompatTextView statementReachedCashbackSubtitle,
      @NonNull AppCompatTextView statementReachedCashbackTitle) {
    this.rootView = rootView;
    this.statementReachedCashbackAmount = statementReachedCashbackAmount;
    this.statementReachedCashbackAmountsContainer = statementReachedCashbackAmountsContainer;
    this.statementReachedCashbackIcon = statementReachedCashbackIcon;
    this.statementReachedCashbackSubtitle = statementReachedCashbackSubtitle;
    this.statementReachedCashbackTitle = statementReachedCashbackTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementsReachedCashbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view: with no parent, the root is not attached and gets
    // no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementsReachedCashbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than by the inflater, so the root
    // is attached once, and only when requested.
    View root = inflater.inflate(R.layout.statements_reached_cashback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementsReachedCashbackItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared failure path: each null check breaks out with id set to
    // the id just searched. If only the subtitle were absent, the first three lookups would pass,
    // the fourth would break, and the thrown message would carry the subtitle's resource name.
    missingId: {
      id = R.id.statement_reached_cashback_amount;
      AppCompatTextView statementReachedCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (statementReachedCashbackAmount == null) {
        break missingId;
      }

      id = R.id.statement_reached_cashback_amounts_container;
      LinearLayout statementReachedCashbackAmountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statementReachedCashbackAmountsContainer == null) {
        break missingId;
      }

      id = R.id.statement_reached_cashback_icon;
      IconView statementReachedCashbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (statementReachedCashbackIcon == null) {
        break missingId;
      }

      id = R.id.statement_reached_cashback_subtitle;
      AppCompatTextView statementReachedCashbackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (statementReachedCashbackSubtitle == null) {
        break missingId;
      }

      id = R.id.statement_reached_cashback_title;
      AppCompatTextView statementReachedCashbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (statementReachedCashbackTitle == null) {
        break missingId;
      }

      return new StatementsReachedCashbackItemBinding((RelativeLayout) rootView,
          statementReachedCashbackAmount, statementReachedCashbackAmountsContainer,
          statementReachedCashbackIcon, statementReachedCashbackSubtitle,
          statementReachedCashbackTitle);
    }
    // getResourceName renders the failing id as its package-qualified name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
