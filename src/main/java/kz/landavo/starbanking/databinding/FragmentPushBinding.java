/*
 * Binds the fragment_push layout, whose root is a ConstraintLayout, to four final view fields.
 * inflate builds the tree and passes its root to bind. bind checks each id in a fixed order and
 * throws, naming the first one missing; otherwise it casts the root and constructs the binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.uikit.view.BccButton;
import kz.landavo.starbanking.uikit.view.BccTextView;

public final class FragmentPushBinding implements ViewBinding {
 /**
  * getRoot returns this. bind's cast fails with ClassCastException if the layout root is of
  * another type.
  */
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final BccButton fragmentPushApply;

 @NonNull
 public final AppCompatImageView fragmentPushIcon;

 /**
  * Typed as BccTextView, so the view under fragment_push_skip must be that class or a subclass, or
  * bind throws ClassCastException.
  */
 @NonNull
 public final BccTextView fragmentPushSkip;

 @NonNull
 public final BccTextView fragmentPushText;

 private FragmentPushBinding(@NonNull ConstraintLayout rootView,
     @NonNull BccButton fragmentPushApply, @NonNull AppCompatImageView fragmentPushIcon,
     @NonNull BccTextView fragmentPushSkip, @NonNull BccTextView fragmentPushText) {
   this.rootView = rootView;
   this.fragmentPushApply = fragmentPushApply;
   this.fragmentPushIcon = fragmentPushIcon;
   this.fragmentPushSkip = fragmentPushSkip;
   this.fragmentPushText = fragmentPushText;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Inflated unattached so the returned root is the new layout itself. addView below attaches it
   // only when asked, and then parent must be non-null.
   View root = inflater.inflate(R.layout.fragment_push, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentPushBinding bind(@NonNull View rootView) {
   // Breaks out with the id of the first missing view.
   int id;
   // id is set to each id before it is fetched, which is how the code after the block knows what
   // failed.
   missingId: {
     id = R.id.fragment_push_apply;
     BccButton fragmentPushApply = ViewBindings.findChildViewById(rootView, id);
     if (fragmentPushApply == null) {
       break missingId;
     }

     id = R.id.fragment_push_icon;
     AppCompatImageView fragmentPushIcon = ViewBindings.findChildViewById(rootView, id);
     if (fragmentPushIcon == null) {
       break missingId;
     }

     id = R.id.fragment_push_skip;
     BccTextView fragmentPushSkip = ViewBindings.findChildViewById(rootView, id);
     if (fragmentPushSkip == null) {
       break missingId;
     }

     id = R.id.fragment_push_text;
     BccTextView fragmentPushText = ViewBindings.findChildViewById(rootView, id);
     if (fragmentPushText == null) {
       break missingId;
     }

     return new FragmentPushBinding((ConstraintLayout) rootView, fragmentPushApply,
         fragmentPushIcon, fragmentPushSkip, fragmentPushText);
   }
   // For example, a layout without fragment_push_text passes three lookups and breaks with id
   // equal to R.id.fragment_push_text. The message then ends with package:id/fragment_push_text.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
