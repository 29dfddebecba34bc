/*
 * Binds the fragment_profile layout's four required views to final fields under a
 * CoordinatorLayout root. inflate creates the tree and passes it to bind. bind checks the ids in a
 * fixed order and throws, naming the first absent one, so a returned binding never has null
 * fields.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.StarEditText;

public final class FragmentProfileBinding implements ViewBinding {
 @NonNull
 private final CoordinatorLayout rootView;

 /**
  * bind casts the view under profile_email to StarEditText, so the layout must declare that class
  * or a subclass.
  */
 @NonNull
 public final StarEditText profileEmail;

 @NonNull
 public final TextView profileIin;

 @NonNull
 public final StarEditText profileLogin;

 @NonNull
 public final TextView profileName;

 private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
     @NonNull StarEditText profileEmail, @NonNull TextView profileIin,
     @NonNull StarEditText profileLogin, @NonNull TextView profileName) {
   this.rootView = rootView;
   this.profileEmail = profileEmail;
   this.profileIin = profileIin;
   this.profileLogin = profileLogin;
   this.profileName = profileName;
 }

 @Override
 @NonNull
 public CoordinatorLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // false keeps root as the inflated layout rather than parent, which only lends layout params.
   // Attaching is done below when asked, and then parent must be non-null.
   View root = inflater.inflate(R.layout.fragment_profile, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentProfileBinding bind(@NonNull View rootView) {
   // Breaks out with the id of the first missing view.
   int id;
   // id tracks the lookup in progress, so a break carries the failed id to the error path.
   missingId: {
     id = R.id.profile_email;
     StarEditText profileEmail = ViewBindings.findChildViewById(rootView, id);
     if (profileEmail == null) {
       break missingId;
     }

     id = R.id.profile_iin;
     TextView profileIin = ViewBindings.findChildViewById(rootView, id);
     if (profileIin == null) {
       break missingId;
     }

     id = R.id.profile_login;
     StarEditText profileLogin = ViewBindings.findChildViewById(rootView, id);
     if (profileLogin == null) {
       break missingId;
     }

     id = R.id.profile_name;
     TextView profileName = ViewBindings.findChildViewById(rootView, id);
     if (profileName == null) {
       break missingId;
     }

     return new FragmentProfileBinding((CoordinatorLayout) rootView, profileEmail, profileIin,
         profileLogin, profileName);
   }
   // Example: with profile_email and profile_iin present but profile_login missing, id is
   // R.id.profile_login and the message names package:id/profile_login. In that case profile_name
   // is never checked.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
