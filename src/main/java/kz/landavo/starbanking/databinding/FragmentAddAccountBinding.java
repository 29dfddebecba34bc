/*
 * Binds the fragment_add_account layout: a NestedScrollView root whose eleven child views include
 * a close IconView, a requirements CheckBox with its HtmlTextView, a currencies LinearLayout, the
 * openAccount Button and a FullProgressView. Either inflate overload inflates the layout and hands
 * the root to bind. bind finds each view by ID beneath the root and only then calls the private
 * constructor. The first absent view ends the search with a NullPointerException naming its
 * resource, so the public final fields are never null once an instance exists.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class FragmentAddAccountBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type narrows View to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconView addAccountCloseBtn;

  @NonNull
  public final CheckBox addAccountRequirements;

  /**
   * Typed as HtmlTextView. A plain TextView under add_account_requirements_tv would make the
   * lookup in bind throw ClassCastException.
   */
  @NonNull
  public final HtmlTextView addAccountRequirementsTv;

  @NonNull
  public final TextView addAccountSecondaryHeader;

  @NonNull
  public final TextView addAccountThirdHeader;

  @NonNull
  public final LinearLayout currenciesContainer;

  @NonNull
  public final RelativeLayout depositHeaderContainer;

  @NonNull
  public final FrameLayout headerToolbar;

  @NonNull
  public final Button openAccount;

  @NonNull
  public final FullProgressView progress;

  @NonNull
  public final TextView title;

  private FragmentAddAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull IconView addAccountCloseBtn, @NonNull CheckBox addAccountRequirements,
      @NonNull HtmlTextView addAccountRequirementsTv,
      @NonNull TextView addAccountSecondaryHeader, @NonNull TextView addAccountThirdHeader,
      @NonNull LinearLayout currenciesContainer, @NonNull RelativeLayout depositHeaderContainer,
      @NonNull FrameLayout headerToolbar, @NonNull Button openAccount,
      @NonNull FullProgressView progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.addAccountCloseBtn = addAccountCloseBtn;
    this.addAccountRequirements = addAccountRequirements;
    this.addAccountRequirementsTv = addAccountRequirementsTv;
    this.addAccountSecondaryHeader = addAccountSecondaryHeader;
    this.addAccountThirdHeader = addAccountThirdHeader;
    this.currenciesContainer = currenciesContainer;
    this.depositHeaderContainer = depositHeaderContainer;
    this.headerToolbar = headerToolbar;
    this.openAccount = openAccount;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container shapes the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching happens below
    // through addView. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, skipping the constructor and reaching the throw
    // with id set to the ID that failed.
    missingId: {
      id = R.id.add_account_close_btn;
      // The lookup searches the views under the root, not the root itself, so an ID placed on the
      // NestedScrollView would not satisfy it.
      IconView addAccountCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAccountCloseBtn == null) {
        break missingId;
      }

      id = R.id.add_account_requirements;
      CheckBox addAccountRequirements = ViewBindings.findChildViewById(rootView, id);
      if (addAccountRequirements == null) {
        break missingId;
      }

      id = R.id.add_account_requirements_tv;
      HtmlTextView addAccountRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (addAccountRequirementsTv == null) {
        break missingId;
      }

      id = R.id.add_account_secondary_header;
      TextView addAccountSecondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (addAccountSecondaryHeader == null) {
        break missingId;
      }

      id = R.id.add_account_third_header;
      TextView addAccountThirdHeader = ViewBindings.findChildViewById(rootView, id);
      if (addAccountThirdHeader == null) {
        break missingId;
      }

      id = R.id.currencies_container;
      LinearLayout currenciesContainer = ViewBindings.findChildViewById(rootView, id);
      if (currenciesContainer == null) {
        break missingId;
      }

      id = R.id.deposit_header_container;
      RelativeLayout depositHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositHeaderContainer == null) {
        break missingId;
      }

      id = R.id.header_toolbar;
      FrameLayout headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }

      id = R.id.open_account;
      Button openAccount = ViewBindings.findChildViewById(rootView, id);
      if (openAccount == null) {
        break missingId;
      }

      id = R.id.progress;
      FullProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // title is checked last, so a layout missing only this view passes ten lookups before
      // failing here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException if the layout's root is of
      // any other type.
      return new FragmentAddAccountBinding((NestedScrollView) rootView, addAccountCloseBtn,
          addAccountRequirements, addAccountRequirementsTv, addAccountSecondaryHeader,
          addAccountThirdHeader, currenciesContainer, depositHeaderContainer, headerToolbar,
          openAccount, progress, title);
    }
    // Example: if open_account and progress are both missing, open_account comes first in the
    // sequence. The message ends in :id/open_account and progress is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
