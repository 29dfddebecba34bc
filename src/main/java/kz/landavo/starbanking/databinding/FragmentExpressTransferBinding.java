/*
 * Binds the views of the fragment_express_transfer layout to 29 typed public fields plus a private
 * root, so callers reach them directly instead of searching by id. inflate builds the view tree
 * and passes its root to bind. A caller can also give bind a root it inflated itself. bind runs
 * one lookup per field in a fixed order, and an instance is built only after all 29 succeed. The
 * first lookup that finds nothing stops the process with a NullPointerException naming that id.
 * Every field name is the camelCase form of its id: fragment_urgent_transfer_calculate_fee becomes
 * fragmentUrgentTransferCalculateFee, and include_account_picker_error becomes
 * includeAccountPickerError.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.convert.AmountConvertView;
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView;

public final class FragmentExpressTransferBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts its argument to FrameLayout, so a root of
   * any other type fails with a ClassCastException before the instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccountsPickerView accountDbPicker;

  @NonNull
  public final AmountConvertView amount;

  @NonNull
  public final Button fragmentUrgentTransferCalculateFee;

  @NonNull
  public final TextView fragmentUrgentTransferCity;

  @NonNull
  public final TextView fragmentUrgentTransferCityTitle;

  @NonNull
  public final TextView fragmentUrgentTransferCommission;

  @NonNull
  public final TextView fragmentUrgentTransferCountry;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its absence
   * can fail. The same holds for the other two divider fields.
   */
  @NonNull
  public final View fragmentUrgentTransferCountryDivider;

  @NonNull
  public final RadioGroup fragmentUrgentTransferCurrencyGroup;

  @NonNull
  public final AppCompatImageView fragmentUrgentTransferFaq;

  @NonNull
  public final AppCompatEditText fragmentUrgentTransferLastName;

  @NonNull
  public final TextView fragmentUrgentTransferLastNameTitle;

  @NonNull
  public final AppCompatEditText fragmentUrgentTransferMiddleName;

  @NonNull
  public final TextView fragmentUrgentTransferMiddleNameTitle;

  @NonNull
  public final AppCompatEditText fragmentUrgentTransferName;

  @NonNull
  public final TextView fragmentUrgentTransferNameTitle;

  @NonNull
  public final Button fragmentUrgentTransferNext;

  @NonNull
  public final AppCompatEditText fragmentUrgentTransferPromocode;

  @NonNull
  public final TextView fragmentUrgentTransferPromocodeTitle;

  @NonNull
  public final SwitchCompat fragmentUrgentTransferResident;

  @NonNull
  public final AppCompatEditText fragmentUrgentTransferResidentIin;

  @NonNull
  public final View fragmentUrgentTransferResidentIinDivider;

  @NonNull
  public final TextView fragmentUrgentTransferResidentIinTitle;

  @NonNull
  public final SwitchCompat fragmentUrgentTransferSpainFormat;

  @NonNull
  public final TextView fragmentUrgentTransferState;

  @NonNull
  public final View fragmentUrgentTransferStateDivider;

  @NonNull
  public final TextView fragmentUrgentTransferStateTitle;

  @NonNull
  public final Toolbar fragmentUrgentTransferToolbar;

  @NonNull
  public final ErrorTextView includeAccountPickerError;

  /**
   * Private so that instances come only from bind. The argument order must match the call in bind
   * exactly, because many parameters share a type and a swap would still compile.
   */
  private FragmentExpressTransferBinding(@NonNull FrameLayout rootView,
      @NonNull AccountsPickerView accountDbPicker, @NonNull AmountConvertView amount,
      @NonNull Button fragmentUrgentTransferCalculateFee,
      @NonNull TextView fragmentUrgentTransferCity,
      @NonNull TextView fragmentUrgentTransferCityTitle,
      @NonNull TextView fragmentUrgentTransferCommission,
      @NonNull TextView fragmentUrgentTransferCountry,
      @NonNull View fragmentUrgentTransferCountryDivider,
      @NonNull RadioGroup fragmentUrgentTransferCurrencyGroup,
      @NonNull AppCompatImageView fragmentUrgentTransferFaq,
      @NonNull AppCompatEditText fragmentUrgentTransferLastName,
      @NonNull TextView fragmentUrgentTransferLastNameTitle,
      @NonNull AppCompatEditText fragmentUrgentTransferMiddleName,
      @NonNull TextView fragmentUrgentTransferMiddleNameTitle,
      @NonNull AppCompatEditText fragmentUrgentTransferName,
      @NonNull TextView fragmentUrgentTransferNameTitle,
      @NonNull Button fragmentUrgentTransferNext,
      @NonNull AppCompatEditText fragmentUrgentTransferPromocode,
      @NonNull TextView fragmentUrgentTransferPromocodeTitle,
      @NonNull SwitchCompat fragmentUrgentTransferResident,
      @NonNull AppCompatEditText fragmentUrgentTransferResidentIin,
      @NonNull View fragmentUrgentTransferResidentIinDivider,
      @NonNull TextView fragmentUrgentTransferResidentIinTitle,
      @NonNull SwitchCompat fragmentUrgentTransferSpainFormat,
      @NonNull TextView fragmentUrgentTransferState,
      @NonNull View fragmentUrgentTransferStateDivider,
      @NonNull TextView fragmentUrgentTransferStateTitle,
      @NonNull Toolbar fragmentUrgentTransferToolbar,
      @NonNull ErrorTextView includeAccountPickerError) {
    this.rootView = rootView;
    this.accountDbPicker = accountDbPicker;
    this.amount = amount;
    this.fragmentUrgentTransferCalculateFee = fragmentUrgentTransferCalculateFee;
    this.fragmentUrgentTransferCity = fragmentUrgentTransferCity;
    this.fragmentUrgentTransferCityTitle = fragmentUrgentTransferCityTitle;
    this.fragmentUrgentTransferCommission = fragmentUrgentTransferCommission;
    this.fragmentUrgentTransferCountry = fragmentUrgentTransferCountry;
    this.fragmentUrgentTransferCountryDivider = fragmentUrgentTransferCountryDivider;
    this.fragmentUrgentTransferCurrencyGroup = fragmentUrgentTransferCurrencyGroup;
    this.fragmentUrgentTransferFaq = fragmentUrgentTransferFaq;
    this.fragmentUrgentTransferLastName = fragmentUrgentTransferLastName;
    this.fragmentUrgentTransferLastNameTitle = fragmentUrgentTransferLastNameTitle;
    this.fragmentUrgentTransferMiddleName = fragmentUrgentTransferMiddleName;
    this.fragmentUrgentTransferMiddleNameTitle = fragmentUrgentTransferMiddleNameTitle;
    this.fragmentUrgentTransferName = fragmentUrgentTransferName;
    this.fragmentUrgentTransferNameTitle = fragmentUrgentTransferNameTitle;
    this.fragmentUrgentTransferNext = fragmentUrgentTransferNext;
    this.fragmentUrgentTransferPromocode = fragmentUrgentTransferPromocode;
    this.fragmentUrgentTransferPromocodeTitle = fragmentUrgentTransferPromocodeTitle;
    this.fragmentUrgentTransferResident = fragmentUrgentTransferResident;
    this.fragmentUrgentTransferResidentIin = fragmentUrgentTransferResidentIin;
    this.fragmentUrgentTransferResidentIinDivider = fragmentUrgentTransferResidentIinDivider;
    this.fragmentUrgentTransferResidentIinTitle = fragmentUrgentTransferResidentIinTitle;
    this.fragmentUrgentTransferSpainFormat = fragmentUrgentTransferSpainFormat;
    this.fragmentUrgentTransferState = fragmentUrgentTransferState;
    this.fragmentUrgentTransferStateDivider = fragmentUrgentTransferStateDivider;
    this.fragmentUrgentTransferStateTitle = fragmentUrgentTransferStateTitle;
    this.fragmentUrgentTransferToolbar = fragmentUrgentTransferToolbar;
    this.includeAccountPickerError = includeAccountPickerError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted. With true, LayoutInflater returns the parent
    // instead of the layout's root, and bind must receive the root. The parent is still passed so
    // the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_express_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the root is checked in the same way whether or not it now has
    // a parent.
    return bind(root);
  }

  @NonNull
  public static FragmentExpressTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so after a break, id holds the first id in this
    // order that found nothing. Ids are checked in sorted order: if both
    // fragment_urgent_transfer_resident and fragment_urgent_transfer_name are absent, the message
    // names fragment_urgent_transfer_name, because it comes first.
    missingId: {
      id = R.id.account_db_picker;
      // The lookup's result type is inferred from the variable. A view of a different class under
      // this id therefore throws a ClassCastException at this assignment instead of reaching the
      // null check.
      AccountsPickerView accountDbPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountDbPicker == null) {
        break missingId;
      }

      id = R.id.amount;
      // The id has no underscores, so the field name is the id unchanged.
      AmountConvertView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_calculate_fee;
      Button fragmentUrgentTransferCalculateFee = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferCalculateFee == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_city;
      TextView fragmentUrgentTransferCity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferCity == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_city_title;
      // Each title and the field it sits beside are found by separate lookups. A title present
      // without its field still fails, at the field's own step.
      TextView fragmentUrgentTransferCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferCityTitle == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_commission;
      TextView fragmentUrgentTransferCommission = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferCommission == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_country;
      // Declared as TextView, so any TextView subclass under this id matches, including EditText
      // and Button.
      TextView fragmentUrgentTransferCountry = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferCountry == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_country_divider;
      View fragmentUrgentTransferCountryDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferCountryDivider == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_currency_group;
      // RadioGroup is a LinearLayout subclass, so only a RadioGroup or a subclass of it passes the
      // cast here.
      RadioGroup fragmentUrgentTransferCurrencyGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferCurrencyGroup == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_faq;
      AppCompatImageView fragmentUrgentTransferFaq = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferFaq == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_last_name;
      // AppCompatEditText extends the platform EditText, not the other way round, so a plain
      // EditText under this id fails the cast.
      AppCompatEditText fragmentUrgentTransferLastName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferLastName == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_last_name_title;
      TextView fragmentUrgentTransferLastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferLastNameTitle == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_middle_name;
      // No view in this binding is optional. A layout without this id cannot be bound at all, even
      // if a caller never touches the field.
      AppCompatEditText fragmentUrgentTransferMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferMiddleName == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_middle_name_title;
      TextView fragmentUrgentTransferMiddleNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferMiddleNameTitle == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_name;
      AppCompatEditText fragmentUrgentTransferName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferName == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_name_title;
      TextView fragmentUrgentTransferNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferNameTitle == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_next;
      Button fragmentUrgentTransferNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferNext == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_promocode;
      AppCompatEditText fragmentUrgentTransferPromocode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferPromocode == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_promocode_title;
      TextView fragmentUrgentTransferPromocodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferPromocodeTitle == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_resident;
      // SwitchCompat comes from appcompat. The platform Switch is a separate class, so it does not
      // satisfy this cast.
      SwitchCompat fragmentUrgentTransferResident = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferResident == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_resident_iin;
      // The resident, resident_iin, resident_iin_divider and resident_iin_title ids are looked up
      // in that order, which decides which one is named when several are absent.
      AppCompatEditText fragmentUrgentTransferResidentIin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferResidentIin == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_resident_iin_divider;
      View fragmentUrgentTransferResidentIinDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferResidentIinDivider == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_resident_iin_title;
      TextView fragmentUrgentTransferResidentIinTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferResidentIinTitle == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_spain_format;
      SwitchCompat fragmentUrgentTransferSpainFormat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferSpainFormat == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_state;
      TextView fragmentUrgentTransferState = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferState == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_state_divider;
      // As with the other dividers, the plain View type means the null check is the only way this
      // step can fail.
      View fragmentUrgentTransferStateDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferStateDivider == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_state_title;
      TextView fragmentUrgentTransferStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferStateTitle == null) {
        break missingId;
      }

      id = R.id.fragment_urgent_transfer_toolbar;
      // This is the appcompat Toolbar from the imports, not android.widget.Toolbar, so a platform
      // toolbar under this id fails the cast.
      Toolbar fragmentUrgentTransferToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrgentTransferToolbar == null) {
        break missingId;
      }

      id = R.id.include_account_picker_error;
      // Last of the 29 lookups; passing it means every field is non-null.
      ErrorTextView includeAccountPickerError = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountPickerError == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. Argument order mirrors the constructor's parameter
      // list one for one.
      return new FragmentExpressTransferBinding((FrameLayout) rootView, accountDbPicker, amount,
          fragmentUrgentTransferCalculateFee, fragmentUrgentTransferCity,
          fragmentUrgentTransferCityTitle, fragmentUrgentTransferCommission,
          fragmentUrgentTransferCountry, fragmentUrgentTransferCountryDivider,
          fragmentUrgentTransferCurrencyGroup, fragmentUrgentTransferFaq,
          fragmentUrgentTransferLastName, fragmentUrgentTransferLastNameTitle,
          fragmentUrgentTransferMiddleName, fragmentUrgentTransferMiddleNameTitle,
          fragmentUrgentTransferName, fragmentUrgentTransferNameTitle, fragmentUrgentTransferNext,
          fragmentUrgentTransferPromocode, fragmentUrgentTransferPromocodeTitle,
          fragmentUrgentTransferResident, fragmentUrgentTransferResidentIin,
          fragmentUrgentTransferResidentIinDivider, fragmentUrgentTransferResidentIinTitle,
          fragmentUrgentTransferSpainFormat, fragmentUrgentTransferState,
          fragmentUrgentTransferStateDivider, fragmentUrgentTransferStateTitle,
          fragmentUrgentTransferToolbar, includeAccountPickerError);
    }
    // Runs only after a break. getResourceName turns the stored numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
