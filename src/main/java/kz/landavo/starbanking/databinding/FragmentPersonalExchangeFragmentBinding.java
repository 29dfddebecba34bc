/*
 * Binds the fragment_personal_exchange_fragment layout: a toolbar plus an included
 * preferential_rate_view. The included view's contents are exposed through a nested
 * PreferentialRateViewBinding rather than as a plain View. bind resolves both ids in order and
 * throws, naming the first one missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;

public final class FragmentPersonalExchangeFragmentBinding implements ViewBinding {
 @NonNull
 private final CoordinatorLayout rootView;

 /**
  * Nested binding built from the included view, not the view itself.
  */
 @NonNull
 public final PreferentialRateViewBinding preferentialRateView;

 @NonNull
 public final BaseToolbar vtoolbar;

 private FragmentPersonalExchangeFragmentBinding(@NonNull CoordinatorLayout rootView,
     @NonNull PreferentialRateViewBinding preferentialRateView, @NonNull BaseToolbar vtoolbar) {
   this.rootView = rootView;
   this.preferentialRateView = preferentialRateView;
   this.vtoolbar = vtoolbar;
 }

 @Override
 @NonNull
 public CoordinatorLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentPersonalExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentPersonalExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   View root = inflater.inflate(R.layout.fragment_personal_exchange_fragment, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentPersonalExchangeFragmentBinding bind(@NonNull View rootView) {
   // Breaks out with the id of the first missing view.
   int id;
   missingId: {
     id = R.id.preferential_rate_view;
     // Fetched as a plain View because only its presence is checked here. The view is then handed
     // to PreferentialRateViewBinding.bind.
     View preferentialRateView = ViewBindings.findChildViewById(rootView, id);
     if (preferentialRateView == null) {
       break missingId;
     }
     // Runs before the toolbar lookup, so anything this call throws surfaces before a missing
     // vtoolbar could be reported.
     PreferentialRateViewBinding binding = PreferentialRateViewBinding.bind(preferentialRateView);

     id = R.id.vtoolbar;
     BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
     if (vtoolbar == null) {
       break missingId;
     }

     return new FragmentPersonalExchangeFragmentBinding((CoordinatorLayout) rootView, binding,
         vtoolbar);
   }
   // Only R.id.preferential_rate_view or R.id.vtoolbar can reach here, whichever was assigned last
   // before the break.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
