/*
 * Holds typed references to the views of the fragment_password_recovery layout so callers skip
 * repeated lookups. The inflate overloads turn the layout into a view tree and pass its root to
 * bind, which fetches each required child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. Every reference is final and set once in the
 * private constructor, so each new view tree needs a new binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;

public final class FragmentPasswordRecoveryBinding implements ViewBinding {
 /**
  * Root of the inflated tree. bind casts the passed view to CoordinatorLayout, so a layout with
  * another root type fails there with ClassCastException.
  */
 @NonNull
 private final CoordinatorLayout rootView;

 /**
  * This field and every public field below are non-null once the object exists, because bind
  * throws before reaching the constructor if any lookup returns null.
  */
 @NonNull
 public final Button btnNext;

 @NonNull
 public final CheckBox checkboxTerms;

 @NonNull
 public final AppCompatEditText editAccountNumber;

 @NonNull
 public final AppCompatEditText editCardNumber;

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
 public final TextInputLayout textInputLayoutAccountNumber;

 @NonNull
 public final TextInputLayout textInputLayoutCardNumber;

 @NonNull
 public final TextInputLayout textInputLayoutPhone;

 @NonNull
 public final HtmlTextView textTerms;

 /**
  * Private, so bind and the inflate overloads that call it are the only way in. Arguments are
  * stored as given, with no checks of their own.
  */
 private FragmentPasswordRecoveryBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnNext,
     @NonNull CheckBox checkboxTerms, @NonNull AppCompatEditText editAccountNumber,
     @NonNull AppCompatEditText editCardNumber, @NonNull AppCompatEditText editPhone,
     @NonNull LinearLayout layoutAccountNumber, @NonNull LinearLayout layoutCardNumber,
     @NonNull RadioButton rbAccountNumber, @NonNull RadioButton rbCardNumber,
     @NonNull TextInputLayout textInputLayoutAccountNumber,
     @NonNull TextInputLayout textInputLayoutCardNumber,
     @NonNull TextInputLayout textInputLayoutPhone, @NonNull HtmlTextView textTerms) {
   this.rootView = rootView;
   this.btnNext = btnNext;
   this.checkboxTerms = checkboxTerms;
   this.editAccountNumber = editAccountNumber;
   this.editCardNumber = editCardNumber;
   this.editPhone = editPhone;
   this.layoutAccountNumber = layoutAccountNumber;
   this.layoutCardNumber = layoutCardNumber;
   this.rbAccountNumber = rbAccountNumber;
   this.rbCardNumber = rbCardNumber;
   this.textInputLayoutAccountNumber = textInputLayoutAccountNumber;
   this.textInputLayoutCardNumber = textInputLayoutCardNumber;
   this.textInputLayoutPhone = textInputLayoutPhone;
   this.textTerms = textTerms;
 }

 @Override
 @NonNull
 public CoordinatorLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
   // Inflates with no parent, so no container layout params are applied to the root and it is left
   // unattached.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The inflater is always told not to attach. parent only supplies layout params here, and with
   // attach set to true, inflate would return parent instead of the new root that bind must
   // search.
   View root = inflater.inflate(R.layout.fragment_password_recovery, parent, false);
   // attachToParent true requires a non-null parent.
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentPasswordRecoveryBinding bind(@NonNull View rootView) {
   // Breaks out with the id of the first missing view.
   int id;
   // The block is left only by a break or by the return inside it. Since id is reassigned before
   // each lookup, a break carries the failed id out.
   missingId: {
     id = R.id.btn_next;
     // findChildViewById is generic, so its result is cast to Button at this assignment. A view
     // with this id but an incompatible class throws ClassCastException rather than giving null.
     Button btnNext = ViewBindings.findChildViewById(rootView, id);
     if (btnNext == null) {
       break missingId;
     }

     id = R.id.checkbox_terms;
     CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
     if (checkboxTerms == null) {
       break missingId;
     }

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

     id = R.id.text_input_layout_phone;
     TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
     if (textInputLayoutPhone == null) {
       break missingId;
     }

     id = R.id.text_terms;
     HtmlTextView textTerms = ViewBindings.findChildViewById(rootView, id);
     if (textTerms == null) {
       break missingId;
     }

     // Reached only when all thirteen lookups succeeded. The root cast is the last check.
     return new FragmentPasswordRecoveryBinding((CoordinatorLayout) rootView, btnNext, checkboxTerms,
         editAccountNumber, editCardNumber, editPhone, layoutAccountNumber, layoutCardNumber,
         rbAccountNumber, rbCardNumber, textInputLayoutAccountNumber, textInputLayoutCardNumber,
         textInputLayoutPhone, textTerms);
   }
   // Example: if btn_next is found but checkbox_terms is not, id still holds R.id.checkbox_terms,
   // and the name placed at the end of the message has the form package:id/checkbox_terms.
   String missingId = rootView.getResources().getResourceName(id);
   // Lookups stop at the first gap, so a layout lacking several views reports only the earliest in
   // this order. The rest surface only once it is present.
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
