/*
 * Binds the include_more_buttons_block layout to typed public fields: a LinearLayout root holding
 * four ImageButton widgets and one LanguageImageButton. inflate builds the view tree and hands its
 * root to bind. bind resolves the five buttons by id in a fixed order and throws, naming the first
 * id it does not find. topPanel is not a child found by id but the root itself, so topPanel and
 * getRoot refer to the same LinearLayout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ImageButton;
import kz.landavo.starbanking.ui.widgets.LanguageImageButton;

public final class IncludeMoreButtonsBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBanksOnMap;

  @NonNull
  public final ImageButton ibContacts;

  @NonNull
  public final ImageButton ibExchangeRates;

  @NonNull
  public final LanguageImageButton ibLanguage;

  @NonNull
  public final ImageButton pushMessages;

  /**
   * The same instance as rootView; bind assigns it from the root and does not look it up by id.
   */
  @NonNull
  public final LinearLayout topPanel;

  private IncludeMoreButtonsBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBanksOnMap, @NonNull ImageButton ibContacts,
      @NonNull ImageButton ibExchangeRates, @NonNull LanguageImageButton ibLanguage,
      @NonNull ImageButton pushMessages, @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.ibBanksOnMap = ibBanksOnMap;
    this.ibContacts = ibContacts;
    this.ibExchangeRates = ibExchangeRates;
    this.ibLanguage = ibLanguage;
    this.pushMessages = pushMessages;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMoreButtonsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and false, which gives a detached tree with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMoreButtonsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // afterwards with addView, which needs a non-null parent. The binding is built from the
    // inflated root either way.
    View root = inflater.inflate(R.layout.include_more_buttons_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMoreButtonsBlockBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ib_banks_on_map;
      ImageButton ibBanksOnMap = ViewBindings.findChildViewById(rootView, id);
      if (ibBanksOnMap == null) {
        break missingId;
      }

      id = R.id.ib_contacts;
      ImageButton ibContacts = ViewBindings.findChildViewById(rootView, id);
      if (ibContacts == null) {
        break missingId;
      }

      id = R.id.ib_exchange_rates;
      ImageButton ibExchangeRates = ViewBindings.findChildViewById(rootView, id);
      if (ibExchangeRates == null) {
        break missingId;
      }

      id = R.id.ib_language;
      LanguageImageButton ibLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ibLanguage == null) {
        break missingId;
      }

      id = R.id.push_messages;
      ImageButton pushMessages = ViewBindings.findChildViewById(rootView, id);
      if (pushMessages == null) {
        break missingId;
      }

      // The root is cast after all five lookups, so a missing button is reported by its id before
      // a root that is not a LinearLayout can raise ClassCastException.
      LinearLayout topPanel = (LinearLayout) rootView;

      return new IncludeMoreButtonsBlockBinding((LinearLayout) rootView, ibBanksOnMap, ibContacts,
          ibExchangeRates, ibLanguage, pushMessages, topPanel);
    }
    // For example, if ib_contacts is absent, the search stops at the second lookup and the message
    // names ib_contacts, whatever else is missing after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
