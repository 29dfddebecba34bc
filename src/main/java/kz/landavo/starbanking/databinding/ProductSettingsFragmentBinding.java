/*
 * Binds the product_settings_fragment layout to typed, non-null fields, so callers can reach its
 * child views without repeated lookups. The inflate overloads build the view tree from the layout
 * resource, may add it to a parent, and then pass the root to bind. bind looks up each required
 * child by resource id in a fixed sequence and stops at the first one that is absent. When all are
 * found, it passes them to the private constructor, which stores them in public final fields.
 * getRoot exposes the ScrollView at the top of the tree, and the object holds no other state.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DirectCreditSwitchCompat;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class ProductSettingsFragmentBinding implements ViewBinding {
  /**
   * rootView is private and is reached only through getRoot. The child views are public final
   * fields, assigned once by the constructor and never reassigned.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is typed as LinearLayout, not as a button widget, so click listeners and enabled
   * state are set on the layout itself.
   */
  @NonNull
  public final LinearLayout addToGpayButton;

  @NonNull
  public final CardView additionalContainer;

  @NonNull
  public final AppCompatImageView aliasEdit;

  @NonNull
  public final AppCompatTextView aliasInfo;

  /**
   * aliasSwitch has the same DirectCreditSwitchCompat type as switchDirectCredit, so code written
   * for one switch type applies to both fields.
   */
  @NonNull
  public final DirectCreditSwitchCompat aliasSwitch;

  @NonNull
  public final FrameLayout aliasSwitchContainer;

  @NonNull
  public final AppCompatTextView cardBlockBtn;

  @NonNull
  public final LinearLayout cardBlockContainer;

  @NonNull
  public final AppCompatImageView cardBlockIcon;

  @NonNull
  public final LinearLayout cardDynamicCvv;

  @NonNull
  public final AppCompatTextView cardDynamicCvvDesc;

  /**
   * cardDynamicCvvText is an IgnorableSwitch, like the five switch* notice and prolong fields, and
   * not a text view.
   */
  @NonNull
  public final IgnorableSwitch cardDynamicCvvText;

  @NonNull
  public final AppCompatTextView cardLimitsBtn;

  @NonNull
  public final AppCompatTextView cardRenameButton;

  @NonNull
  public final LinearLayout cardRenameContainer;

  @NonNull
  public final DividerView cardRenameDivider;

  @NonNull
  public final LinearLayout closeAccount;

  @NonNull
  public final AppCompatButton closeAccountBtn;

  @NonNull
  public final CardView declineProlongContainer;

  @NonNull
  public final CardView directCreditContainer;

  @NonNull
  public final DividerView directCreditDivider;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final AppCompatTextView fragmentProductSettingsDesign;

  @NonNull
  public final DividerView fragmentProductSettingsDesignDivider;

  @NonNull
  public final ImageView gpayButtonContentIv;

  @NonNull
  public final AppCompatTextView gpaySettingsButton;

  @NonNull
  public final LinearLayout increaseCreditLimitsBtn;

  @NonNull
  public final CardView noticeContainer;

  @NonNull
  public final AppCompatTextView productSettingsSetPinButton;

  /**
   * progress is a ProgressView from the app's widgets package, not a framework ProgressBar.
   */
  @NonNull
  public final ProgressView progress;

  @NonNull
  public final AppCompatTextView reissueCardBtn;

  @NonNull
  public final IgnorableSwitch switchDeclineProlong;

  @NonNull
  public final DirectCreditSwitchCompat switchDirectCredit;

  @NonNull
  public final IgnorableSwitch switchEmailNotice;

  @NonNull
  public final IgnorableSwitch switchMonthStatement;

  @NonNull
  public final IgnorableSwitch switchPushNotice;

  @NonNull
  public final IgnorableSwitch switchSmsNotice;

  @NonNull
  public final AppCompatTextView textAdditionalTitle;

  @NonNull
  public final AppCompatTextView textBlockBtnMessage;

  @NonNull
  public final AppCompatTextView textDirectMessage;

  @NonNull
  public final AppCompatTextView textDirectTitle;

  /**
   * The constructor is private, so an instance exists only after bind has confirmed every view.
   * Many parameters share a type (six IgnorableSwitch, several AppCompatTextView), so two swapped
   * arguments would still compile but would bind the wrong views.
   */
  private ProductSettingsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addToGpayButton, @NonNull CardView additionalContainer,
      @NonNull AppCompatImageView aliasEdit, @NonNull AppCompatTextView aliasInfo,
      @NonNull DirectCreditSwitchCompat aliasSwitch,
      @NonNull FrameLayout aliasSwitchContainer, @NonNull AppCompatTextView cardBlockBtn,
      @NonNull LinearLayout cardBlockContainer, @NonNull AppCompatImageView cardBlockIcon,
      @NonNull LinearLayout cardDynamicCvv, @NonNull AppCompatTextView cardDynamicCvvDesc,
      @NonNull IgnorableSwitch cardDynamicCvvText, @NonNull AppCompatTextView cardLimitsBtn,
      @NonNull AppCompatTextView cardRenameButton, @NonNull LinearLayout cardRenameContainer,
      @NonNull DividerView cardRenameDivider, @NonNull LinearLayout closeAccount,
      @NonNull AppCompatButton closeAccountBtn, @NonNull CardView declineProlongContainer,
      @NonNull CardView directCreditContainer, @NonNull DividerView directCreditDivider,
      @NonNull DividerView divider, @NonNull AppCompatTextView fragmentProductSettingsDesign,
      @NonNull DividerView fragmentProductSettingsDesignDivider,
      @NonNull ImageView gpayButtonContentIv, @NonNull AppCompatTextView gpaySettingsButton,
      @NonNull LinearLayout increaseCreditLimitsBtn, @NonNull CardView noticeContainer,
      @NonNull AppCompatTextView productSettingsSetPinButton, @NonNull ProgressView progress,
      @NonNull AppCompatTextView reissueCardBtn,
      @NonNull IgnorableSwitch switchDeclineProlong,
      @NonNull DirectCreditSwitchCompat switchDirectCredit,
      @NonNull IgnorableSwitch switchEmailNotice,
      @NonNull IgnorableSwitch switchMonthStatement, @NonNull IgnorableSwitch switchPushNotice,
      @NonNull IgnorableSwitch switchSmsNotice, @NonNull AppCompatTextView textAdditionalTitle,
      @NonNull AppCompatTextView textBlockBtnMessage, @NonNull AppCompatTextView textDirectMessage,
      @NonNull AppCompatTextView textDirectTitle) {
    // Each assignment copies a reference to a view that already lives in rootView's tree, so a
    // field and the tree always refer to the same object.
    this.rootView = rootView;
    this.addToGpayButton = addToGpayButton;
    this.additionalContainer = additionalContainer;
    this.aliasEdit = aliasEdit;
    this.aliasInfo = aliasInfo;
    this.aliasSwitch = aliasSwitch;
    this.aliasSwitchContainer = aliasSwitchContainer;
    this.cardBlockBtn = cardBlockBtn;
    this.cardBlockContainer = cardBlockContainer;
    this.cardBlockIcon = cardBlockIcon;
    this.cardDynamicCvv = cardDynamicCvv;
    this.cardDynamicCvvDesc = cardDynamicCvvDesc;
    this.cardDynamicCvvText = cardDynamicCvvText;
    this.cardLimitsBtn = cardLimitsBtn;
    this.cardRenameButton = cardRenameButton;
    this.cardRenameContainer = cardRenameContainer;
    this.cardRenameDivider = cardRenameDivider;
    this.closeAccount = closeAccount;
    this.closeAccountBtn = closeAccountBtn;
    this.declineProlongContainer = declineProlongContainer;
    this.directCreditContainer = directCreditContainer;
    this.directCreditDivider = directCreditDivider;
    this.divider = divider;
    this.fragmentProductSettingsDesign = fragmentProductSettingsDesign;
    this.fragmentProductSettingsDesignDivider = fragmentProductSettingsDesignDivider;
    this.gpayButtonContentIv = gpayButtonContentIv;
    this.gpaySettingsButton = gpaySettingsButton;
    this.increaseCreditLimitsBtn = increaseCreditLimitsBtn;
    this.noticeContainer = noticeContainer;
    this.productSettingsSetPinButton = productSettingsSetPinButton;
    this.progress = progress;
    this.reissueCardBtn = reissueCardBtn;
    this.switchDeclineProlong = switchDeclineProlong;
    this.switchDirectCredit = switchDirectCredit;
    this.switchEmailNotice = switchEmailNotice;
    this.switchMonthStatement = switchMonthStatement;
    this.switchPushNotice = switchPushNotice;
    this.switchSmsNotice = switchSmsNotice;
    this.textAdditionalTitle = textAdditionalTitle;
    this.textBlockBtnMessage = textBlockBtnMessage;
    this.textDirectMessage = textDirectMessage;
    this.textDirectTitle = textDirectTitle;
  }

  /**
   * The covariant ScrollView return type lets callers use scroll methods without a cast. The
   * object returned is the one passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to build LayoutParams, and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ProductSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView directly.
   */
  @NonNull
  public static ProductSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. A non-null
    // parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.product_settings_fragment, parent, false);
    // Attaching by hand here, rather than through inflate, keeps root as the view that bind
    // receives and getRoot later returns.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach step, so by the time it is called the tree is complete.
    return bind(root);
  }

  /**
   * rootView must be the root of a product_settings_fragment tree. That root must be a ScrollView,
   * or the final cast throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ProductSettingsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set for the error below.
    int id;
    // The labeled block lets each failed check jump straight to the error path after it. The
    // return at the end of the block skips that path when every view is present.
    missingId: {
      // Lookups run in field-name order and only the first failure is reported. For example, if
      // both alias_edit and progress are absent, the loop breaks with id = R.id.alias_edit, and
      // progress is never checked.
      id = R.id.add_to_gpay_button;
      // findChildViewById searches rootView's descendants and returns null when no view has this
      // id. Its generic return is cast to the declared type, so a view that has the id but a
      // different class throws ClassCastException on this line.
      LinearLayout addToGpayButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGpayButton == null) {
        break missingId;
      }

      id = R.id.additional_container;
      CardView additionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalContainer == null) {
        break missingId;
      }

      id = R.id.alias_edit;
      AppCompatImageView aliasEdit = ViewBindings.findChildViewById(rootView, id);
      if (aliasEdit == null) {
        break missingId;
      }

      id = R.id.alias_info;
      AppCompatTextView aliasInfo = ViewBindings.findChildViewById(rootView, id);
      if (aliasInfo == null) {
        break missingId;
      }

      id = R.id.alias_switch;
      DirectCreditSwitchCompat aliasSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aliasSwitch == null) {
        break missingId;
      }

      id = R.id.alias_switch_container;
      FrameLayout aliasSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (aliasSwitchContainer == null) {
        break missingId;
      }

      id = R.id.card_block_btn;
      AppCompatTextView cardBlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardBlockBtn == null) {
        break missingId;
      }

      id = R.id.card_block_container;
      LinearLayout cardBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardBlockContainer == null) {
        break missingId;
      }

      id = R.id.card_block_icon;
      AppCompatImageView cardBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardBlockIcon == null) {
        break missingId;
      }

      id = R.id.card_dynamic_cvv;
      LinearLayout cardDynamicCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardDynamicCvv == null) {
        break missingId;
      }

      id = R.id.card_dynamic_cvv_desc;
      AppCompatTextView cardDynamicCvvDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardDynamicCvvDesc == null) {
        break missingId;
      }

      id = R.id.card_dynamic_cvv_text;
      IgnorableSwitch cardDynamicCvvText = ViewBindings.findChildViewById(rootView, id);
      if (cardDynamicCvvText == null) {
        break missingId;
      }

      id = R.id.card_limits_btn;
      AppCompatTextView cardLimitsBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardLimitsBtn == null) {
        break missingId;
      }

      id = R.id.card_rename_button;
      AppCompatTextView cardRenameButton = ViewBindings.findChildViewById(rootView, id);
      if (cardRenameButton == null) {
        break missingId;
      }

      id = R.id.card_rename_container;
      LinearLayout cardRenameContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardRenameContainer == null) {
        break missingId;
      }

      id = R.id.card_rename_divider;
      DividerView cardRenameDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardRenameDivider == null) {
        break missingId;
      }

      id = R.id.close_account;
      LinearLayout closeAccount = ViewBindings.findChildViewById(rootView, id);
      if (closeAccount == null) {
        break missingId;
      }

      id = R.id.close_account_btn;
      AppCompatButton closeAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountBtn == null) {
        break missingId;
      }

      id = R.id.decline_prolong_container;
      CardView declineProlongContainer = ViewBindings.findChildViewById(rootView, id);
      if (declineProlongContainer == null) {
        break missingId;
      }

      id = R.id.direct_credit_container;
      CardView directCreditContainer = ViewBindings.findChildViewById(rootView, id);
      if (directCreditContainer == null) {
        break missingId;
      }

      id = R.id.direct_credit_divider;
      DividerView directCreditDivider = ViewBindings.findChildViewById(rootView, id);
      if (directCreditDivider == null) {
        break missingId;
      }

      // R.id.divider also names a view in the product_settings_item layout. The lookup searches
      // only under rootView, so the shared id finds this layout's divider.
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_product_settings_design;
      AppCompatTextView fragmentProductSettingsDesign = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductSettingsDesign == null) {
        break missingId;
      }

      id = R.id.fragment_product_settings_design_divider;
      DividerView fragmentProductSettingsDesignDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductSettingsDesignDivider == null) {
        break missingId;
      }

      id = R.id.gpay_button_content_iv;
      ImageView gpayButtonContentIv = ViewBindings.findChildViewById(rootView, id);
      if (gpayButtonContentIv == null) {
        break missingId;
      }

      id = R.id.gpay_settings_button;
      AppCompatTextView gpaySettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (gpaySettingsButton == null) {
        break missingId;
      }

      id = R.id.increase_credit_limits_btn;
      LinearLayout increaseCreditLimitsBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseCreditLimitsBtn == null) {
        break missingId;
      }

      id = R.id.notice_container;
      CardView noticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.product_settings_set_pin_button;
      AppCompatTextView productSettingsSetPinButton = ViewBindings.findChildViewById(rootView, id);
      if (productSettingsSetPinButton == null) {
        break missingId;
      }

      // The id and the local variable are set together at each step, so when the loop breaks, id
      // always names the view that was just found missing.
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reissue_card_btn;
      AppCompatTextView reissueCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (reissueCardBtn == null) {
        break missingId;
      }

      id = R.id.switch_decline_prolong;
      IgnorableSwitch switchDeclineProlong = ViewBindings.findChildViewById(rootView, id);
      if (switchDeclineProlong == null) {
        break missingId;
      }

      id = R.id.switch_direct_credit;
      DirectCreditSwitchCompat switchDirectCredit = ViewBindings.findChildViewById(rootView, id);
      if (switchDirectCredit == null) {
        break missingId;
      }

      id = R.id.switch_email_notice;
      IgnorableSwitch switchEmailNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailNotice == null) {
        break missingId;
      }

      id = R.id.switch_month_statement;
      IgnorableSwitch switchMonthStatement = ViewBindings.findChildViewById(rootView, id);
      if (switchMonthStatement == null) {
        break missingId;
      }

      id = R.id.switch_push_notice;
      IgnorableSwitch switchPushNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNotice == null) {
        break missingId;
      }

      id = R.id.switch_sms_notice;
      IgnorableSwitch switchSmsNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchSmsNotice == null) {
        break missingId;
      }

      id = R.id.text_additional_title;
      AppCompatTextView textAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.text_block_btn_message;
      AppCompatTextView textBlockBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (textBlockBtnMessage == null) {
        break missingId;
      }

      id = R.id.text_direct_message;
      AppCompatTextView textDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDirectMessage == null) {
        break missingId;
      }

      id = R.id.text_direct_title;
      AppCompatTextView textDirectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDirectTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The cast succeeds
      // only when the layout root is a ScrollView.
      return new ProductSettingsFragmentBinding((ScrollView) rootView, addToGpayButton,
          additionalContainer, aliasEdit, aliasInfo, aliasSwitch, aliasSwitchContainer, cardBlockBtn,
          cardBlockContainer, cardBlockIcon, cardDynamicCvv, cardDynamicCvvDesc, cardDynamicCvvText,
          cardLimitsBtn, cardRenameButton, cardRenameContainer, cardRenameDivider, closeAccount,
          closeAccountBtn, declineProlongContainer, directCreditContainer, directCreditDivider,
          divider, fragmentProductSettingsDesign, fragmentProductSettingsDesignDivider,
          gpayButtonContentIv, gpaySettingsButton, increaseCreditLimitsBtn, noticeContainer,
          productSettingsSetPinButton, progress, reissueCardBtn, switchDeclineProlong,
          switchDirectCredit, switchEmailNotice, switchMonthStatement, switchPushNotice,
          switchSmsNotice, textAdditionalTitle, textBlockBtnMessage, textDirectMessage,
          textDirectTitle);
    }
    // getResourceName yields the full package:type/entry name. For example,
    // "kz.landavo.starbanking:id/progress" is reported when the progress view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException with a message, rather than a null field, so callers see
    // a missing view when binding and never when they first use a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
