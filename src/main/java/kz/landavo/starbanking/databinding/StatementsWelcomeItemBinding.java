/*
 * Holds typed references to the seven views of a welcome statement row whose root is a
 * RelativeLayout: title, subtitle, status and amount texts, an icon, a divider and an amounts
 * container. inflate creates the row and delegates to bind. bind fetches each child by ID in the
 * order the fields are declared and returns a holder only once all seven are present. Callers then
 * reach the row's views through the holder's fields instead of repeating ID lookups, and getRoot
 * gives the view to place in a parent.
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
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class StatementsWelcomeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout welcomeStatementAmountsContainer;

  @NonNull
  public final DividerView welcomeStatementDivider;

  @NonNull
  public final AppCompatTextView welcomeStatementItemAmount;

  @NonNull
  public final IconView welcomeStatementItemIcon;

  @NonNull
  public final AppCompatTextView welcomeStatementItemStatus;

  @NonNull
  public final AppCompatTextView welcomeStatementItemSubtitle;

  @NonNull
  public final AppCompatTextView welcomeStatementItemTitle;

  private StatementsWelcomeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout welcomeStatementAmountsContainer,
      @NonNull DividerView welcomeStatementDivider,
      @NonNull AppCompatTextView welcomeStatementItemAmount,
      @NonNull IconView welcomeStatementItemIcon,
      @NonNull AppCompatTextView welcomeStatementItemStatus,
      @NonNull AppCompatTextView welcomeStatementItemSubtitle,
      @NonNull AppCompatTextView welcomeStatementItemTitle) {
    this.rootView = rootView;
    this.welcomeStatementAmountsContainer = welcomeStatementAmountsContainer;
    this.welcomeStatementDivider = welcomeStatementDivider;
    this.welcomeStatementItemAmount = welcomeStatementItemAmount;
    this.welcomeStatementItemIcon = welcomeStatementItemIcon;
    this.welcomeStatementItemStatus = welcomeStatementItemStatus;
    this.welcomeStatementItemSubtitle = welcomeStatementItemSubtitle;
    this.welcomeStatementItemTitle = welcomeStatementItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementsWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementsWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the inflater derive layout params from it, while
    // the attach decision stays with the caller's flag. When attachToParent is true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.statements_welcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementsWelcomeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches the views below rootView and returns the match cast to the
    // requested type. A view that has the right ID but a different class fails with
    // ClassCastException at the assignment rather than yielding null.
    missingId: {
      id = R.id.welcome_statement_amounts_container;
      LinearLayout welcomeStatementAmountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStatementAmountsContainer == null) {
        break missingId;
      }

      id = R.id.welcome_statement_divider;
      DividerView welcomeStatementDivider = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStatementDivider == null) {
        break missingId;
      }

      id = R.id.welcome_statement_item_amount;
      AppCompatTextView welcomeStatementItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStatementItemAmount == null) {
        break missingId;
      }

      id = R.id.welcome_statement_item_icon;
      IconView welcomeStatementItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStatementItemIcon == null) {
        break missingId;
      }

      id = R.id.welcome_statement_item_status;
      AppCompatTextView welcomeStatementItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStatementItemStatus == null) {
        break missingId;
      }

      id = R.id.welcome_statement_item_subtitle;
      AppCompatTextView welcomeStatementItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStatementItemSubtitle == null) {
        break missingId;
      }

      id = R.id.welcome_statement_item_title;
      AppCompatTextView welcomeStatementItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStatementItemTitle == null) {
        break missingId;
      }

      return new StatementsWelcomeItemBinding((RelativeLayout) rootView,
          welcomeStatementAmountsContainer, welcomeStatementDivider, welcomeStatementItemAmount,
          welcomeStatementItemIcon, welcomeStatementItemStatus, welcomeStatementItemSubtitle,
          welcomeStatementItemTitle);
    }
    // getResourceName gives the fully qualified name in the form package:id/name, so the message
    // identifies the missing view exactly. Binding throws instead of returning a partly filled
    // holder because every field is declared non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
