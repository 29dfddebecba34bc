/*
 * Wraps an already-built view tree for the open-card identification form and exposes its nineteen
 * children as typed, non-null fields, so callers never search by id themselves. Control enters
 * through inflate, which adds the layout's contents straight into a caller-supplied parent, or
 * through bind, which accepts any existing view. Both paths end in bind. bind looks up every child
 * by resource id in a fixed order and either builds the binding in one step or fails with the
 * resource name of the first id it could not find. The finished object holds only final references
 * and no other state.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class IdentifyOpenCardViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate this is the caller's parent, not a view
   * created here, so the binding never owns or detaches it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText identifyOpenCardCodeWord;

  @NonNull
  public final RelativeLayout identifyOpenCardCodeWordContainer;

  @NonNull
  public final AppCompatTextView identifyOpenCardCodeWordHint;

  @NonNull
  public final AppCompatImageView identifyOpenCardCodeWordInfo;

  @NonNull
  public final AppCompatImageView identifyOpenCardContactless;

  @NonNull
  public final CardView identifyOpenCardContainer;

  @NonNull
  public final AppCompatButton identifyOpenCardContinue;

  @NonNull
  public final DividerView identifyOpenCardDivider;

  @NonNull
  public final AppCompatTextView identifyOpenCardHolder;

  @NonNull
  public final RelativeLayout identifyOpenCardHolderContainer;

  @NonNull
  public final AppCompatEditText identifyOpenCardHolderFirstName;

  @NonNull
  public final AppCompatTextView identifyOpenCardHolderFirstNameHint;

  @NonNull
  public final AppCompatImageView identifyOpenCardHolderFirstNameIcon;

  @NonNull
  public final AppCompatEditText identifyOpenCardHolderLastName;

  @NonNull
  public final AppCompatTextView identifyOpenCardHolderLastNameHint;

  @NonNull
  public final AppCompatImageView identifyOpenCardHolderLastNameIcon;

  @NonNull
  public final AppCompatImageView identifyOpenCardPaysys;

  @NonNull
  public final FullProgressView identifyOpenCardProgressDialog;

  @NonNull
  public final AppCompatTextView identifyOpenCardTitle;

  /**
   * Private, so bind is the only way to build an instance. Because it runs only after every lookup
   * has succeeded, no field is ever left null.
   */
  private IdentifyOpenCardViewBinding(@NonNull View rootView,
      @NonNull AppCompatEditText identifyOpenCardCodeWord,
      @NonNull RelativeLayout identifyOpenCardCodeWordContainer,
      @NonNull AppCompatTextView identifyOpenCardCodeWordHint,
      @NonNull AppCompatImageView identifyOpenCardCodeWordInfo,
      @NonNull AppCompatImageView identifyOpenCardContactless,
      @NonNull CardView identifyOpenCardContainer,
      @NonNull AppCompatButton identifyOpenCardContinue,
      @NonNull DividerView identifyOpenCardDivider, @NonNull AppCompatTextView identifyOpenCardHolder,
      @NonNull RelativeLayout identifyOpenCardHolderContainer,
      @NonNull AppCompatEditText identifyOpenCardHolderFirstName,
      @NonNull AppCompatTextView identifyOpenCardHolderFirstNameHint,
      @NonNull AppCompatImageView identifyOpenCardHolderFirstNameIcon,
      @NonNull AppCompatEditText identifyOpenCardHolderLastName,
      @NonNull AppCompatTextView identifyOpenCardHolderLastNameHint,
      @NonNull AppCompatImageView identifyOpenCardHolderLastNameIcon,
      @NonNull AppCompatImageView identifyOpenCardPaysys,
      @NonNull FullProgressView identifyOpenCardProgressDialog,
      @NonNull AppCompatTextView identifyOpenCardTitle) {
    this.rootView = rootView;
    this.identifyOpenCardCodeWord = identifyOpenCardCodeWord;
    this.identifyOpenCardCodeWordContainer = identifyOpenCardCodeWordContainer;
    this.identifyOpenCardCodeWordHint = identifyOpenCardCodeWordHint;
    this.identifyOpenCardCodeWordInfo = identifyOpenCardCodeWordInfo;
    this.identifyOpenCardContactless = identifyOpenCardContactless;
    this.identifyOpenCardContainer = identifyOpenCardContainer;
    this.identifyOpenCardContinue = identifyOpenCardContinue;
    this.identifyOpenCardDivider = identifyOpenCardDivider;
    this.identifyOpenCardHolder = identifyOpenCardHolder;
    this.identifyOpenCardHolderContainer = identifyOpenCardHolderContainer;
    this.identifyOpenCardHolderFirstName = identifyOpenCardHolderFirstName;
    this.identifyOpenCardHolderFirstNameHint = identifyOpenCardHolderFirstNameHint;
    this.identifyOpenCardHolderFirstNameIcon = identifyOpenCardHolderFirstNameIcon;
    this.identifyOpenCardHolderLastName = identifyOpenCardHolderLastName;
    this.identifyOpenCardHolderLastNameHint = identifyOpenCardHolderLastNameHint;
    this.identifyOpenCardHolderLastNameIcon = identifyOpenCardHolderLastNameIcon;
    this.identifyOpenCardPaysys = identifyOpenCardPaysys;
    this.identifyOpenCardProgressDialog = identifyOpenCardProgressDialog;
    this.identifyOpenCardTitle = identifyOpenCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object bind received. Views that the parent held before inflate ran are
    // therefore under this root as well.
    return rootView;
  }

  /**
   * The layout's contents become direct children of parent rather than sitting inside a new root
   * of their own. That is why parent is required and why the returned binding's root is parent
   * itself.
   */
  @NonNull
  public static IdentifyOpenCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced when the code runs. This check makes a null parent fail with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to parent. Its
    // return value is not needed, because bind is given parent directly.
    inflater.inflate(R.layout.identify_open_card_view, parent);
    // bind searches the whole parent, so any view in it that carries one of these ids can be
    // picked up, not only the views just added.
    return bind(parent);
  }

  /**
   * Checks are made in the order the ids appear below, and the first miss ends the search. For
   * example, if both the divider and the title are absent, the message names
   * identify_open_card_divider, because the divider is checked first.
   */
  @NonNull
  public static IdentifyOpenCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.identify_open_card_code_word;
      // findChildViewById returns a generic view type, and it is cast to the declared type at this
      // assignment. A view with the right id but the wrong class therefore throws
      // ClassCastException rather than being reported as missing.
      AppCompatEditText identifyOpenCardCodeWord = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardCodeWord == null) {
        break missingId;
      }

      id = R.id.identify_open_card_code_word_container;
      RelativeLayout identifyOpenCardCodeWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardCodeWordContainer == null) {
        break missingId;
      }

      id = R.id.identify_open_card_code_word_hint;
      AppCompatTextView identifyOpenCardCodeWordHint = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardCodeWordHint == null) {
        break missingId;
      }

      id = R.id.identify_open_card_code_word_info;
      AppCompatImageView identifyOpenCardCodeWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardCodeWordInfo == null) {
        break missingId;
      }

      id = R.id.identify_open_card_contactless;
      AppCompatImageView identifyOpenCardContactless = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardContactless == null) {
        break missingId;
      }

      id = R.id.identify_open_card_container;
      CardView identifyOpenCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardContainer == null) {
        break missingId;
      }

      id = R.id.identify_open_card_continue;
      AppCompatButton identifyOpenCardContinue = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardContinue == null) {
        break missingId;
      }

      id = R.id.identify_open_card_divider;
      DividerView identifyOpenCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardDivider == null) {
        break missingId;
      }

      id = R.id.identify_open_card_holder;
      AppCompatTextView identifyOpenCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardHolder == null) {
        break missingId;
      }

      id = R.id.identify_open_card_holder_container;
      RelativeLayout identifyOpenCardHolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardHolderContainer == null) {
        break missingId;
      }

      id = R.id.identify_open_card_holder_first_name;
      AppCompatEditText identifyOpenCardHolderFirstName = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardHolderFirstName == null) {
        break missingId;
      }

      id = R.id.identify_open_card_holder_first_name_hint;
      AppCompatTextView identifyOpenCardHolderFirstNameHint = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardHolderFirstNameHint == null) {
        break missingId;
      }

      id = R.id.identify_open_card_holder_first_name_icon;
      AppCompatImageView identifyOpenCardHolderFirstNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardHolderFirstNameIcon == null) {
        break missingId;
      }

      id = R.id.identify_open_card_holder_last_name;
      AppCompatEditText identifyOpenCardHolderLastName = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardHolderLastName == null) {
        break missingId;
      }

      id = R.id.identify_open_card_holder_last_name_hint;
      AppCompatTextView identifyOpenCardHolderLastNameHint = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardHolderLastNameHint == null) {
        break missingId;
      }

      id = R.id.identify_open_card_holder_last_name_icon;
      AppCompatImageView identifyOpenCardHolderLastNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardHolderLastNameIcon == null) {
        break missingId;
      }

      id = R.id.identify_open_card_paysys;
      AppCompatImageView identifyOpenCardPaysys = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardPaysys == null) {
        break missingId;
      }

      id = R.id.identify_open_card_progress_dialog;
      FullProgressView identifyOpenCardProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardProgressDialog == null) {
        break missingId;
      }

      id = R.id.identify_open_card_title;
      AppCompatTextView identifyOpenCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null. The arguments must stay in the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new IdentifyOpenCardViewBinding(rootView, identifyOpenCardCodeWord,
          identifyOpenCardCodeWordContainer, identifyOpenCardCodeWordHint,
          identifyOpenCardCodeWordInfo, identifyOpenCardContactless, identifyOpenCardContainer,
          identifyOpenCardContinue, identifyOpenCardDivider, identifyOpenCardHolder,
          identifyOpenCardHolderContainer, identifyOpenCardHolderFirstName,
          identifyOpenCardHolderFirstNameHint, identifyOpenCardHolderFirstNameIcon,
          identifyOpenCardHolderLastName, identifyOpenCardHolderLastNameHint,
          identifyOpenCardHolderLastNameIcon, identifyOpenCardPaysys, identifyOpenCardProgressDialog,
          identifyOpenCardTitle);
    }
    // Turns the numeric id into its resource name for the message, in the form
    // "kz.landavo.starbanking:id/identify_open_card_title". getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the readable resource name. A layout that lacks a
    // required id fails at binding time and not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
