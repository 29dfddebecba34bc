/*
 * Binds the fragment_registration layout to sixteen typed view fields under a CoordinatorLayout
 * root: a Button, a CheckBox, four AppCompatEditText fields, two LinearLayouts, two RadioButtons,
 * an AppCompatTextView, four TextInputLayouts and an HtmlTextView. Either inflate overload builds
 * the tree and passes it to bind, which resolves every child in declaration order and passes them
 * all to the private constructor. The class has no behaviour beyond storing these references and
 * returning the root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;

public final class FragmentRegistrationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnSignUp;

    @NonNull
    public final CheckBox checkboxTerms;

    @NonNull
    public final AppCompatEditText editAccountNumber;

    @NonNull
    public final AppCompatEditText editCardNumber;

    @NonNull
    public final AppCompatEditText editIin;

    @NonNull
    public final AppCompatEditText editPhone;

    @NonNull
    public final LinearLayout layoutAccountNumber;

    @NonNull
    public final LinearLayout layoutCardNumber;

    @NonNull
    public final RadioButton rbAccountNumber;

    @NonNull
    public final RadioButton rbCardNumber;

    @NonNull
    public final AppCompatTextView registrationToBeClient;

    @NonNull
    public final TextInputLayout textInputLayoutAccountNumber;

    @NonNull
    public final TextInputLayout textInputLayoutCardNumber;

    @NonNull
    public final TextInputLayout textInputLayoutIin;

    @NonNull
    public final TextInputLayout textInputLayoutPhone;

    @NonNull
    public final HtmlTextView textTerms;

    /**
     * Parameters follow the field order exactly and bind passes them positionally, so swapping two
     * same-typed arguments such as editIin and editPhone would compile but bind the wrong views.
     */
    private FragmentRegistrationBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSignUp,
        @NonNull CheckBox checkboxTerms, @NonNull AppCompatEditText editAccountNumber,
        @NonNull AppCompatEditText editCardNumber, @NonNull AppCompatEditText editIin,
        @NonNull AppCompatEditText editPhone, @NonNull LinearLayout layoutAccountNumber,
        @NonNull LinearLayout layoutCardNumber, @NonNull RadioButton rbAccountNumber,
        @NonNull RadioButton rbCardNumber, @NonNull AppCompatTextView registrationToBeClient,
        @NonNull TextInputLayout textInputLayoutAccountNumber,
        @NonNull TextInputLayout textInputLayoutCardNumber,
        @NonNull TextInputLayout textInputLayoutIin,
        @NonNull TextInputLayout textInputLayoutPhone, @NonNull HtmlTextView textTerms) {
      this.rootView = rootView;
      this.btnSignUp = btnSignUp;
      this.checkboxTerms = checkboxTerms;
      this.editAccountNumber = editAccountNumber;
      this.editCardNumber = editCardNumber;
      this.editIin = editIin;
      this.editPhone = editPhone;
      this.layoutAccountNumber = layoutAccountNumber;
      this.layoutCardNumber = layoutCardNumber;
      this.rbAccountNumber = rbAccountNumber;
      this.rbCardNumber = rbCardNumber;
      this.registrationToBeClient = registrationToBeClient;
      this.textInputLayoutAccountNumber = textInputLayoutAccountNumber;
      this.textInputLayoutCardNumber = textInputLayoutCardNumber;
      this.textInputLayoutIin = textInputLayoutIin;
      this.textInputLayoutPhone = textInputLayoutPhone;
      this.textTerms = textTerms;
    }

  @Override
    @NonNull
  public CoordinatorLayout getRoot() {
      // Returns the CoordinatorLayout stored by the constructor, the same view that was passed to
      // bind.
      return rootView;
    }

    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller has to add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false and the attach is done below, so a true attachToParent
        // requires a non-null parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_registration, parent, false);
        if (attachToParent) {
      parent.addView(root);
        }
        return bind(root);
    }

  @NonNull
    public static FragmentRegistrationBinding bind(@NonNull View rootView) {
        int id;
    // All sixteen lookups share this labeled block and one id variable; the first null result
    // breaks out with id still set to that view's id, skipping every later lookup and the
    // constructor call.
    missingId: {
            id = R.id.btn_sign_up;
            Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btnSignUp == null) {
                break missingId;
            }

            id = R.id.checkbox_terms;
            CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTerms == null) {
                break missingId;
            }

      // The four AppCompatEditText lookups share one type, so only the id tells them apart; an id
      // belonging to another EditText here would bind a different input without any error.
      id = R.id.edit_account_number;
      AppCompatEditText editAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (editAccountNumber == null) {
                break missingId;
            }

      id = R.id.edit_card_number;
      AppCompatEditText editCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (editCardNumber == null) {
                break missingId;
            }

      id = R.id.edit_iin;
      AppCompatEditText editIin = ViewBindings.findChildViewById(rootView, id);
            if (editIin == null) {
                break missingId;
            }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.layout_account_number;
            LinearLayout layoutAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccountNumber == null) {
                break missingId;
            }

      id = R.id.layout_card_number;
      LinearLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumber == null) {
        break missingId;
      }

      // Both RadioButtons are required, so the layout must contain each of them whatever their
      // visibility, since lookup by id ignores visibility.
      id = R.id.rb_account_number;
      RadioButton rbAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (rbAccountNumber == null) {
                break missingId;
            }

      id = R.id.rb_card_number;
      RadioButton rbCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (rbCardNumber == null) {
                break missingId;
            }

            // The result is typed AppCompatTextView; a view of an incompatible class under this id
            // would throw ClassCastException at this assignment rather than return null.
            id = R.id.registration_to_be_client;
            AppCompatTextView registrationToBeClient = ViewBindings.findChildViewById(rootView, id);
            if (registrationToBeClient == null) {
                break missingId;
            }

      // Each TextInputLayout is looked up separately from the AppCompatEditText fields, so both
      // kinds of id must exist in the layout for bind to succeed.
      id = R.id.text_input_layout_account_number;
      TextInputLayout textInputLayoutAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutAccountNumber == null) {
                break missingId;
            }

      id = R.id.text_input_layout_card_number;
      TextInputLayout textInputLayoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_layout_iin;
      TextInputLayout textInputLayoutIin = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutIin == null) {
                break missingId;
            }

      id = R.id.text_input_layout_phone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPhone == null) {
                break missingId;
            }

            // textTerms is looked up last, so it is reported missing only when every earlier view
            // exists.
            id = R.id.text_terms;
            HtmlTextView textTerms = ViewBindings.findChildViewById(rootView, id);
            if (textTerms == null) {
                break missingId;
            }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException,
      // and only after all sixteen lookups have already succeeded.
      return new FragmentRegistrationBinding((CoordinatorLayout) rootView, btnSignUp,
          checkboxTerms, editAccountNumber, editCardNumber, editIin, editPhone, layoutAccountNumber,
          layoutCardNumber, rbAccountNumber, rbCardNumber, registrationToBeClient,
          textInputLayoutAccountNumber, textInputLayoutCardNumber, textInputLayoutIin,
          textInputLayoutPhone, textTerms);
    }
    // Example: if rb_card_number is absent, the nine lookups before it succeed, id stays at
    // R.id.rb_card_number, and getResourceName turns it into a name such as
    // package:id/rb_card_number for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
