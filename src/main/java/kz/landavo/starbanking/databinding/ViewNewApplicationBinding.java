/*
 * Gives typed, ready-made access to the views of the view_new_application layout, so screen code
 * can reach them without repeated lookups. Both inflate overloads create the layout and hand its
 * root to bind. bind looks up every required child by id, in a fixed order. It stops at the first
 * one it cannot find and throws an exception naming that id; otherwise it passes every view to the
 * private constructor. The root must be a NewApplicationView. Its children are a cards block,
 * seven option rows that share one five-view shape, and a progress view.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.add_product.card_block.CardsBlockView;
import kz.landavo.starbanking.ui.screens.add_product.new_application.NewApplicationView;
import kz.landavo.starbanking.ui.widgets.IconView;
import kz.landavo.starbanking.ui.widgets.ProgressView;

/**
 * Every field is final and set once by the constructor, so a binding reflects the views found at
 * bind time. Binding a newly inflated layout yields a new instance rather than updating this one.
 */
public final class ViewNewApplicationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NewApplicationView so callers need no cast.
   */
  @NonNull
  private final NewApplicationView rootView;

  /**
   * Looked up first in bind, so when it is absent this is the id named in the error, even if later
   * views are missing too.
   */
  @NonNull
  public final CardsBlockView cardsContainer;

  /**
   * First of seven rows that each hold five views: a RelativeLayout container, an
   * AppCompatImageView chevron, an IconView icon, and subtitle and title TextViews. bind checks
   * each row in container, chevron, icon, subtitle, title order.
   */
  @NonNull
  public final RelativeLayout openAccountsBtn;

  @NonNull
  public final AppCompatImageView openAccountsBtnChevron;

  @NonNull
  public final IconView openAccountsBtnIcon;

  @NonNull
  public final TextView openAccountsBtnSubtitle;

  @NonNull
  public final TextView openAccountsBtnTitle;

  /**
   * Same five-view shape as the accounts row. Each field maps to an id by turning camel case into
   * snake case, so openCardsBtnSubtitle comes from R.id.open_cards_btn_subtitle.
   */
  @NonNull
  public final RelativeLayout openCardsBtn;

  @NonNull
  public final AppCompatImageView openCardsBtnChevron;

  @NonNull
  public final IconView openCardsBtnIcon;

  @NonNull
  public final TextView openCardsBtnSubtitle;

  @NonNull
  public final TextView openCardsBtnTitle;

  /**
   * Credit report row, same shape. Under the same mapping, openCreditReportBtnChevron is found
   * under R.id.open_credit_report_btn_chevron.
   */
  @NonNull
  public final RelativeLayout openCreditReportBtn;

  @NonNull
  public final AppCompatImageView openCreditReportBtnChevron;

  @NonNull
  public final IconView openCreditReportBtnIcon;

  @NonNull
  public final TextView openCreditReportBtnSubtitle;

  @NonNull
  public final TextView openCreditReportBtnTitle;

  /**
   * Deposits row, same five-view shape and lookup order as the rows above.
   */
  @NonNull
  public final RelativeLayout openDepositsBtn;

  @NonNull
  public final AppCompatImageView openDepositsBtnChevron;

  @NonNull
  public final IconView openDepositsBtnIcon;

  @NonNull
  public final TextView openDepositsBtnSubtitle;

  @NonNull
  public final TextView openDepositsBtnTitle;

  /**
   * Moneybox row, same five-view shape and lookup order as the rows above.
   */
  @NonNull
  public final RelativeLayout openMoneyboxBtn;

  @NonNull
  public final AppCompatImageView openMoneyboxBtnChevron;

  @NonNull
  public final IconView openMoneyboxBtnIcon;

  @NonNull
  public final TextView openMoneyboxBtnSubtitle;

  @NonNull
  public final TextView openMoneyboxBtnTitle;

  /**
   * Request reference row, same five-view shape and lookup order as the rows above.
   */
  @NonNull
  public final RelativeLayout openRequestReferenceBtn;

  @NonNull
  public final AppCompatImageView openRequestReferenceBtnChevron;

  @NonNull
  public final IconView openRequestReferenceBtnIcon;

  @NonNull
  public final TextView openRequestReferenceBtnSubtitle;

  @NonNull
  public final TextView openRequestReferenceBtnTitle;

  /**
   * Last of the seven rows. Its five views are checked after every other row and before progress.
   */
  @NonNull
  public final RelativeLayout openSpecAccountsBtn;

  @NonNull
  public final AppCompatImageView openSpecAccountsBtnChevron;

  @NonNull
  public final IconView openSpecAccountsBtnIcon;

  @NonNull
  public final TextView openSpecAccountsBtnSubtitle;

  @NonNull
  public final TextView openSpecAccountsBtnTitle;

  /**
   * Looked up last, so it is reported missing only when every other required view was found.
   */
  @NonNull
  public final ProgressView progress;

  /**
   * Private, so bind is the only way to build a binding, and bind has already checked each view
   * for null. The argument order must match the call in bind exactly. Many parameters share a
   * type, so a swapped pair would still compile but wire the wrong view to a field.
   */
  private ViewNewApplicationBinding(@NonNull NewApplicationView rootView,
      @NonNull CardsBlockView cardsContainer, @NonNull RelativeLayout openAccountsBtn,
      @NonNull AppCompatImageView openAccountsBtnChevron, @NonNull IconView openAccountsBtnIcon,
      @NonNull TextView openAccountsBtnSubtitle, @NonNull TextView openAccountsBtnTitle,
      @NonNull RelativeLayout openCardsBtn, @NonNull AppCompatImageView openCardsBtnChevron,
      @NonNull IconView openCardsBtnIcon, @NonNull TextView openCardsBtnSubtitle,
      @NonNull TextView openCardsBtnTitle, @NonNull RelativeLayout openCreditReportBtn,
      @NonNull AppCompatImageView openCreditReportBtnChevron,
      @NonNull IconView openCreditReportBtnIcon, @NonNull TextView openCreditReportBtnSubtitle,
      @NonNull TextView openCreditReportBtnTitle, @NonNull RelativeLayout openDepositsBtn,
      @NonNull AppCompatImageView openDepositsBtnChevron, @NonNull IconView openDepositsBtnIcon,
      @NonNull TextView openDepositsBtnSubtitle, @NonNull TextView openDepositsBtnTitle,
      @NonNull RelativeLayout openMoneyboxBtn, @NonNull AppCompatImageView openMoneyboxBtnChevron,
      @NonNull IconView openMoneyboxBtnIcon, @NonNull TextView openMoneyboxBtnSubtitle,
      @NonNull TextView openMoneyboxBtnTitle, @NonNull RelativeLayout openRequestReferenceBtn,
      @NonNull AppCompatImageView openRequestReferenceBtnChevron,
      @NonNull IconView openRequestReferenceBtnIcon,
      @NonNull TextView openRequestReferenceBtnSubtitle,
      @NonNull TextView openRequestReferenceBtnTitle, @NonNull RelativeLayout openSpecAccountsBtn,
      @NonNull AppCompatImageView openSpecAccountsBtnChevron,
      @NonNull IconView openSpecAccountsBtnIcon, @NonNull TextView openSpecAccountsBtnSubtitle,
      @NonNull TextView openSpecAccountsBtnTitle, @NonNull ProgressView progress) {
    this.rootView = rootView;
    this.cardsContainer = cardsContainer;
    this.openAccountsBtn = openAccountsBtn;
    this.openAccountsBtnChevron = openAccountsBtnChevron;
    this.openAccountsBtnIcon = openAccountsBtnIcon;
    this.openAccountsBtnSubtitle = openAccountsBtnSubtitle;
    this.openAccountsBtnTitle = openAccountsBtnTitle;
    this.openCardsBtn = openCardsBtn;
    this.openCardsBtnChevron = openCardsBtnChevron;
    this.openCardsBtnIcon = openCardsBtnIcon;
    this.openCardsBtnSubtitle = openCardsBtnSubtitle;
    this.openCardsBtnTitle = openCardsBtnTitle;
    this.openCreditReportBtn = openCreditReportBtn;
    this.openCreditReportBtnChevron = openCreditReportBtnChevron;
    this.openCreditReportBtnIcon = openCreditReportBtnIcon;
    this.openCreditReportBtnSubtitle = openCreditReportBtnSubtitle;
    this.openCreditReportBtnTitle = openCreditReportBtnTitle;
    this.openDepositsBtn = openDepositsBtn;
    this.openDepositsBtnChevron = openDepositsBtnChevron;
    this.openDepositsBtnIcon = openDepositsBtnIcon;
    this.openDepositsBtnSubtitle = openDepositsBtnSubtitle;
    this.openDepositsBtnTitle = openDepositsBtnTitle;
    this.openMoneyboxBtn = openMoneyboxBtn;
    this.openMoneyboxBtnChevron = openMoneyboxBtnChevron;
    this.openMoneyboxBtnIcon = openMoneyboxBtnIcon;
    this.openMoneyboxBtnSubtitle = openMoneyboxBtnSubtitle;
    this.openMoneyboxBtnTitle = openMoneyboxBtnTitle;
    this.openRequestReferenceBtn = openRequestReferenceBtn;
    this.openRequestReferenceBtnChevron = openRequestReferenceBtnChevron;
    this.openRequestReferenceBtnIcon = openRequestReferenceBtnIcon;
    this.openRequestReferenceBtnSubtitle = openRequestReferenceBtnSubtitle;
    this.openRequestReferenceBtnTitle = openRequestReferenceBtnTitle;
    this.openSpecAccountsBtn = openSpecAccountsBtn;
    this.openSpecAccountsBtnChevron = openSpecAccountsBtnChevron;
    this.openSpecAccountsBtnIcon = openSpecAccountsBtnIcon;
    this.openSpecAccountsBtnSubtitle = openSpecAccountsBtnSubtitle;
    this.openSpecAccountsBtnTitle = openSpecAccountsBtnTitle;
    this.progress = progress;
  }

  /**
   * Returns the view that was passed to bind. When inflate is used, that is the inflated layout
   * root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public NewApplicationView getRoot() {
    return rootView;
  }

  /**
   * Detached variant. With no parent, the layout params on the layout's root element are not
   * resolved against any container, and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static ViewNewApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type while still returning the inflated root. With true it would return parent,
    // which is not the NewApplicationView that bind casts to.
    View root = inflater.inflate(R.layout.view_new_application, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also serves callers that obtain the view tree some other way, so all the required-view
    // checks sit in one method.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains all 37 required child ids. A root that is not a
   * NewApplicationView still fails at the final cast with ClassCastException, even if every child
   * was found.
   */
  @NonNull
  public static ViewNewApplicationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out while id still holds the failing resource id.
    // This skips the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cards_container;
      // findChildViewById searches the descendants of rootView, so the root itself never matches.
      // A null result means no descendant carries this id or it was removed from the layout.
      CardsBlockView cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      // From here each row repeats the same pattern: assign id, look it up, and break on null.
      // Keeping the id assignment before each lookup is what makes the error name the right view.
      id = R.id.open_accounts_btn;
      RelativeLayout openAccountsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAccountsBtn == null) {
        break missingId;
      }

      id = R.id.open_accounts_btn_chevron;
      AppCompatImageView openAccountsBtnChevron = ViewBindings.findChildViewById(rootView, id);
      if (openAccountsBtnChevron == null) {
        break missingId;
      }

      id = R.id.open_accounts_btn_icon;
      IconView openAccountsBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (openAccountsBtnIcon == null) {
        break missingId;
      }

      id = R.id.open_accounts_btn_subtitle;
      TextView openAccountsBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (openAccountsBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.open_accounts_btn_title;
      TextView openAccountsBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (openAccountsBtnTitle == null) {
        break missingId;
      }

      id = R.id.open_cards_btn;
      RelativeLayout openCardsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCardsBtn == null) {
        break missingId;
      }

      id = R.id.open_cards_btn_chevron;
      AppCompatImageView openCardsBtnChevron = ViewBindings.findChildViewById(rootView, id);
      if (openCardsBtnChevron == null) {
        break missingId;
      }

      id = R.id.open_cards_btn_icon;
      IconView openCardsBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (openCardsBtnIcon == null) {
        break missingId;
      }

      id = R.id.open_cards_btn_subtitle;
      TextView openCardsBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (openCardsBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.open_cards_btn_title;
      TextView openCardsBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (openCardsBtnTitle == null) {
        break missingId;
      }

      id = R.id.open_credit_report_btn;
      RelativeLayout openCreditReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCreditReportBtn == null) {
        break missingId;
      }

      id = R.id.open_credit_report_btn_chevron;
      AppCompatImageView openCreditReportBtnChevron = ViewBindings.findChildViewById(rootView, id);
      if (openCreditReportBtnChevron == null) {
        break missingId;
      }

      id = R.id.open_credit_report_btn_icon;
      IconView openCreditReportBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (openCreditReportBtnIcon == null) {
        break missingId;
      }

      id = R.id.open_credit_report_btn_subtitle;
      TextView openCreditReportBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (openCreditReportBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.open_credit_report_btn_title;
      TextView openCreditReportBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (openCreditReportBtnTitle == null) {
        break missingId;
      }

      id = R.id.open_deposits_btn;
      RelativeLayout openDepositsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openDepositsBtn == null) {
        break missingId;
      }

      id = R.id.open_deposits_btn_chevron;
      AppCompatImageView openDepositsBtnChevron = ViewBindings.findChildViewById(rootView, id);
      if (openDepositsBtnChevron == null) {
        break missingId;
      }

      id = R.id.open_deposits_btn_icon;
      IconView openDepositsBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (openDepositsBtnIcon == null) {
        break missingId;
      }

      id = R.id.open_deposits_btn_subtitle;
      TextView openDepositsBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (openDepositsBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.open_deposits_btn_title;
      TextView openDepositsBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (openDepositsBtnTitle == null) {
        break missingId;
      }

      id = R.id.open_moneybox_btn;
      RelativeLayout openMoneyboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (openMoneyboxBtn == null) {
        break missingId;
      }

      id = R.id.open_moneybox_btn_chevron;
      AppCompatImageView openMoneyboxBtnChevron = ViewBindings.findChildViewById(rootView, id);
      if (openMoneyboxBtnChevron == null) {
        break missingId;
      }

      id = R.id.open_moneybox_btn_icon;
      IconView openMoneyboxBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (openMoneyboxBtnIcon == null) {
        break missingId;
      }

      id = R.id.open_moneybox_btn_subtitle;
      TextView openMoneyboxBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (openMoneyboxBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.open_moneybox_btn_title;
      TextView openMoneyboxBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (openMoneyboxBtnTitle == null) {
        break missingId;
      }

      id = R.id.open_request_reference_btn;
      RelativeLayout openRequestReferenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (openRequestReferenceBtn == null) {
        break missingId;
      }

      id = R.id.open_request_reference_btn_chevron;
      AppCompatImageView openRequestReferenceBtnChevron = ViewBindings.findChildViewById(rootView, id);
      if (openRequestReferenceBtnChevron == null) {
        break missingId;
      }

      id = R.id.open_request_reference_btn_icon;
      IconView openRequestReferenceBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (openRequestReferenceBtnIcon == null) {
        break missingId;
      }

      id = R.id.open_request_reference_btn_subtitle;
      TextView openRequestReferenceBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (openRequestReferenceBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.open_request_reference_btn_title;
      TextView openRequestReferenceBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (openRequestReferenceBtnTitle == null) {
        break missingId;
      }

      id = R.id.open_spec_accounts_btn;
      RelativeLayout openSpecAccountsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSpecAccountsBtn == null) {
        break missingId;
      }

      id = R.id.open_spec_accounts_btn_chevron;
      AppCompatImageView openSpecAccountsBtnChevron = ViewBindings.findChildViewById(rootView, id);
      if (openSpecAccountsBtnChevron == null) {
        break missingId;
      }

      id = R.id.open_spec_accounts_btn_icon;
      IconView openSpecAccountsBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (openSpecAccountsBtnIcon == null) {
        break missingId;
      }

      id = R.id.open_spec_accounts_btn_subtitle;
      TextView openSpecAccountsBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (openSpecAccountsBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.open_spec_accounts_btn_title;
      TextView openSpecAccountsBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (openSpecAccountsBtnTitle == null) {
        break missingId;
      }

      // Reaching this lookup means all 36 preceding views were found.
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a missing child is
      // reported before a wrong root type. The argument order mirrors the constructor's parameter
      // list.
      return new ViewNewApplicationBinding((NewApplicationView) rootView, cardsContainer,
          openAccountsBtn, openAccountsBtnChevron, openAccountsBtnIcon, openAccountsBtnSubtitle,
          openAccountsBtnTitle, openCardsBtn, openCardsBtnChevron, openCardsBtnIcon,
          openCardsBtnSubtitle, openCardsBtnTitle, openCreditReportBtn, openCreditReportBtnChevron,
          openCreditReportBtnIcon, openCreditReportBtnSubtitle, openCreditReportBtnTitle,
          openDepositsBtn, openDepositsBtnChevron, openDepositsBtnIcon, openDepositsBtnSubtitle,
          openDepositsBtnTitle, openMoneyboxBtn, openMoneyboxBtnChevron, openMoneyboxBtnIcon,
          openMoneyboxBtnSubtitle, openMoneyboxBtnTitle, openRequestReferenceBtn,
          openRequestReferenceBtnChevron, openRequestReferenceBtnIcon, openRequestReferenceBtnSubtitle,
          openRequestReferenceBtnTitle, openSpecAccountsBtn, openSpecAccountsBtnChevron,
          openSpecAccountsBtnIcon, openSpecAccountsBtnSubtitle, openSpecAccountsBtnTitle, progress);
    }
    // Resolves the numeric id into its full resource name. For example, if open_cards_btn_chevron
    // was the first lookup to fail, id still holds R.id.open_cards_btn_chevron, and the message
    // ends with a name of the form package:id/open_cards_btn_chevron.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with only some of its
    // fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
