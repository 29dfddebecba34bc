/*
 * Binds the detail form for adding a junior card: a ScrollView root with a requirements text, two
 * check boxes, a date picker, a code-word view, a first/last-name view, a phone input and an
 * open-online button. inflate creates the tree from R.layout.add_junior_card_detail_fragment. bind
 * resolves all eight children by id before constructing, so a binding either has every field set
 * or is never created.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior.FirstLastNameView;
import kz.landavo.starbanking.ui.screens.transfers.income.dates.DatePicker;
import kz.landavo.starbanking.ui.widgets.codeword.CodeWordView;
import kz.landavo.starbanking.ui.widgets.phoneview.PhoneInputView;

public final class AddJuniorCardDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView addAccountRequirementsTv;

  @NonNull
  public final CheckBox ajcdAgreement;

  /**
   * DatePicker here is the app's own class from the transfers package, not
   * android.widget.DatePicker, as the import shows.
   */
  @NonNull
  public final DatePicker ajcdBirthDateView;

  @NonNull
  public final CodeWordView ajcdCodeWord;

  @NonNull
  public final FirstLastNameView ajcdFirstLastNameView;

  @NonNull
  public final CheckBox ajcdForeigner;

  @NonNull
  public final Button ajcdOpenOnlineButton;

  @NonNull
  public final PhoneInputView ajcdPhoneInputView;

  private AddJuniorCardDetailFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView addAccountRequirementsTv, @NonNull CheckBox ajcdAgreement,
      @NonNull DatePicker ajcdBirthDateView, @NonNull CodeWordView ajcdCodeWord,
      @NonNull FirstLastNameView ajcdFirstLastNameView, @NonNull CheckBox ajcdForeigner,
      @NonNull Button ajcdOpenOnlineButton, @NonNull PhoneInputView ajcdPhoneInputView) {
    this.rootView = rootView;
    this.addAccountRequirementsTv = addAccountRequirementsTv;
    this.ajcdAgreement = ajcdAgreement;
    this.ajcdBirthDateView = ajcdBirthDateView;
    this.ajcdCodeWord = ajcdCodeWord;
    this.ajcdFirstLastNameView = ajcdFirstLastNameView;
    this.ajcdForeigner = ajcdForeigner;
    this.ajcdOpenOnlineButton = ajcdOpenOnlineButton;
    this.ajcdPhoneInputView = ajcdPhoneInputView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, so callers can scroll it without casting.
    return rootView;
  }

  @NonNull
  public static AddJuniorCardDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddJuniorCardDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_junior_card_detail_fragment, parent, false);
    // parent is used only when attaching, and must then be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddJuniorCardDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The eight lookups run in constructor order. If only the phone input were absent, the first
      // seven would succeed, and the error would name ajcd_phone_input_view, the last id checked.
      id = R.id.add_account_requirements_tv;
      AppCompatTextView addAccountRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (addAccountRequirementsTv == null) {
        break missingId;
      }

      id = R.id.ajcd_agreement;
      CheckBox ajcdAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ajcdAgreement == null) {
        break missingId;
      }

      id = R.id.ajcd_birth_date_view;
      DatePicker ajcdBirthDateView = ViewBindings.findChildViewById(rootView, id);
      if (ajcdBirthDateView == null) {
        break missingId;
      }

      id = R.id.ajcd_code_word;
      CodeWordView ajcdCodeWord = ViewBindings.findChildViewById(rootView, id);
      if (ajcdCodeWord == null) {
        break missingId;
      }

      id = R.id.ajcd_first_last_name_view;
      FirstLastNameView ajcdFirstLastNameView = ViewBindings.findChildViewById(rootView, id);
      if (ajcdFirstLastNameView == null) {
        break missingId;
      }

      id = R.id.ajcd_foreigner;
      CheckBox ajcdForeigner = ViewBindings.findChildViewById(rootView, id);
      if (ajcdForeigner == null) {
        break missingId;
      }

      id = R.id.ajcd_open_online_button;
      Button ajcdOpenOnlineButton = ViewBindings.findChildViewById(rootView, id);
      if (ajcdOpenOnlineButton == null) {
        break missingId;
      }

      id = R.id.ajcd_phone_input_view;
      PhoneInputView ajcdPhoneInputView = ViewBindings.findChildViewById(rootView, id);
      if (ajcdPhoneInputView == null) {
        break missingId;
      }

      // All eight children are non-null by this point. The only remaining failure is the cast,
      // when the root is not a ScrollView.
      return new AddJuniorCardDetailFragmentBinding((ScrollView) rootView, addAccountRequirementsTv,
          ajcdAgreement, ajcdBirthDateView, ajcdCodeWord, ajcdFirstLastNameView, ajcdForeigner,
          ajcdOpenOnlineButton, ajcdPhoneInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
