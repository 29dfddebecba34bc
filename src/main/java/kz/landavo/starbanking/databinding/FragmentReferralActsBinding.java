/*
 * Binds the five required views of the fragment_referral_acts layout, one of them a RecyclerView,
 * to final fields under a CoordinatorLayout root. inflate builds the tree and hands the root to
 * bind. bind resolves the ids in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.uikit.view.BccTextView;

/**
 * References to the fragment_referral_acts views. BaseToolbar here is the coreui.ui class; the
 * toolbar in the layout must be this class or bind throws ClassCastException.
 */
public final class FragmentReferralActsBinding implements ViewBinding {
 /**
  * Returned by getRoot. bind casts the passed view to CoordinatorLayout, so another root type
  * fails there.
  */
 @NonNull
 private final CoordinatorLayout rootView;

 @NonNull
 public final TextView fragmentReferralActsBanner;

 @NonNull
 public final BccTextView fragmentReferralActsEmpty;

 /**
  * Only referenced here; this class sets no adapter or layout manager on it.
  */
 @NonNull
 public final RecyclerView fragmentReferralActsList;

 @NonNull
 public final ProgressView fragmentReferralActsProgress;

 @NonNull
 public final BaseToolbar fragmentReferralActsToolbar;

 /**
  * Private, so instances come only from bind, which has already checked every argument for null.
  */
 private FragmentReferralActsBinding(@NonNull CoordinatorLayout rootView,
     @NonNull TextView fragmentReferralActsBanner, @NonNull BccTextView fragmentReferralActsEmpty,
     @NonNull RecyclerView fragmentReferralActsList,
     @NonNull ProgressView fragmentReferralActsProgress,
     @NonNull BaseToolbar fragmentReferralActsToolbar) {
   this.rootView = rootView;
   this.fragmentReferralActsBanner = fragmentReferralActsBanner;
   this.fragmentReferralActsEmpty = fragmentReferralActsEmpty;
   this.fragmentReferralActsList = fragmentReferralActsList;
   this.fragmentReferralActsProgress = fragmentReferralActsProgress;
   this.fragmentReferralActsToolbar = fragmentReferralActsToolbar;
 }

 @Override
 @NonNull
 public CoordinatorLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentReferralActsBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentReferralActsBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // false makes inflate return the inflated root rather than parent, and that root is what bind
   // must receive. The attach step below is done by hand and needs a non-null parent.
   View root = inflater.inflate(R.layout.fragment_referral_acts, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentReferralActsBinding bind(@NonNull View rootView) {
   // Breaks out with the id of the first missing view.
   int id;
   // id is overwritten before every lookup, so on a break it names the lookup that returned null.
   missingId: {
     id = R.id.fragment_referral_acts_banner;
     TextView fragmentReferralActsBanner = ViewBindings.findChildViewById(rootView, id);
     if (fragmentReferralActsBanner == null) {
       break missingId;
     }

     id = R.id.fragment_referral_acts_empty;
     BccTextView fragmentReferralActsEmpty = ViewBindings.findChildViewById(rootView, id);
     if (fragmentReferralActsEmpty == null) {
       break missingId;
     }

     id = R.id.fragment_referral_acts_list;
     // The generic result is cast to RecyclerView at this assignment. A view of the wrong class
     // under this id throws ClassCastException rather than giving null.
     RecyclerView fragmentReferralActsList = ViewBindings.findChildViewById(rootView, id);
     if (fragmentReferralActsList == null) {
       break missingId;
     }

     id = R.id.fragment_referral_acts_progress;
     ProgressView fragmentReferralActsProgress = ViewBindings.findChildViewById(rootView, id);
     if (fragmentReferralActsProgress == null) {
       break missingId;
     }

     id = R.id.fragment_referral_acts_toolbar;
     BaseToolbar fragmentReferralActsToolbar = ViewBindings.findChildViewById(rootView, id);
     if (fragmentReferralActsToolbar == null) {
       break missingId;
     }

     return new FragmentReferralActsBinding((CoordinatorLayout) rootView,
         fragmentReferralActsBanner, fragmentReferralActsEmpty, fragmentReferralActsList,
         fragmentReferralActsProgress, fragmentReferralActsToolbar);
   }
   // Example: if the banner, empty text and list exist but fragment_referral_acts_progress does
   // not, id holds R.id.fragment_referral_acts_progress and the toolbar is never looked up. The
   // message then ends with package:id/fragment_referral_acts_progress.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
