/*
 * Wraps the view tree of the contacts layout, whose root is a CoordinatorLayout, and holds a typed
 * reference to each of its fifteen required child views. A caller gets an instance through
 * inflate, which builds the layout and hands the new tree to bind, or by calling bind on a tree
 * that already exists. bind looks up every child by resource ID in a fixed order and builds the
 * binding only once all of them are found. The first missing view aborts the lookup with an
 * exception that names its ID. Every field is final, so one binding mirrors one tree for its whole
 * life.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconButton;
import kz.landavo.starbanking.ui.widgets.ImageButton;

public final class FragmentContactsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, so callers add or
   * remove the whole layout through one handle.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView contactsCall;

  @NonNull
  public final IconButton contactsCallBtn;

  @NonNull
  public final RelativeLayout contactsCallStarbankingContainer;

  @NonNull
  public final AppCompatImageView contactsCallStarbankingContainerIcon;

  @NonNull
  public final TextView contactsCallStarbankingContainerPhone;

  @NonNull
  public final LinearLayout contactsContainerInternet;

  @NonNull
  public final LinearLayout contactsContainerStarbanking;

  @NonNull
  public final RelativeLayout contactsEmailContainer;

  @NonNull
  public final AppCompatImageView contactsEmailIcon;

  /**
   * This and the other link buttons use the project's own ImageButton from ui.widgets, not
   * android.widget.ImageButton.
   */
  @NonNull
  public final ImageButton contactsFacebook;

  @NonNull
  public final ImageButton contactsInstagram;

  @NonNull
  public final ImageButton contactsVk;

  @NonNull
  public final ImageButton contactsWeb;

  @NonNull
  public final IconButton contactsWhatsapp;

  @NonNull
  public final ImageButton contactsYoutube;

  /**
   * Private, so instances come only from bind, which passes non-null views found under the same
   * root it casts and stores here.
   */
  private FragmentContactsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView contactsCall,
      @NonNull IconButton contactsCallBtn,
      @NonNull RelativeLayout contactsCallStarbankingContainer,
      @NonNull AppCompatImageView contactsCallStarbankingContainerIcon,
      @NonNull TextView contactsCallStarbankingContainerPhone,
      @NonNull LinearLayout contactsContainerInternet,
      @NonNull LinearLayout contactsContainerStarbanking,
      @NonNull RelativeLayout contactsEmailContainer, @NonNull AppCompatImageView contactsEmailIcon,
      @NonNull ImageButton contactsFacebook, @NonNull ImageButton contactsInstagram,
      @NonNull ImageButton contactsVk, @NonNull ImageButton contactsWeb,
      @NonNull IconButton contactsWhatsapp, @NonNull ImageButton contactsYoutube) {
    this.rootView = rootView;
    this.contactsCall = contactsCall;
    this.contactsCallBtn = contactsCallBtn;
    this.contactsCallStarbankingContainer = contactsCallStarbankingContainer;
    this.contactsCallStarbankingContainerIcon = contactsCallStarbankingContainerIcon;
    this.contactsCallStarbankingContainerPhone = contactsCallStarbankingContainerPhone;
    this.contactsContainerInternet = contactsContainerInternet;
    this.contactsContainerStarbanking = contactsContainerStarbanking;
    this.contactsEmailContainer = contactsEmailContainer;
    this.contactsEmailIcon = contactsEmailIcon;
    this.contactsFacebook = contactsFacebook;
    this.contactsInstagram = contactsInstagram;
    this.contactsVk = contactsVk;
    this.contactsWeb = contactsWeb;
    this.contactsWhatsapp = contactsWhatsapp;
    this.contactsYoutube = contactsYoutube;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout parameters from a
   * container, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that attaching happens only in the explicit
    // addView below. Passing the parent still lets the inflater build layout parameters for the
    // root from it.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that matches this layout, not only one made by inflate. The root must
   * be a CoordinatorLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, skipping the
    // remaining lookups and the constructor. For example, if contacts_email_icon is absent, the
    // first eight lookups pass, id is set to the email icon's ID, and the six link buttons after
    // it are never searched.
    missingId: {
      id = R.id.contacts_call;
      // findChildViewById searches the descendants of rootView rather than rootView itself, and it
      // returns null instead of throwing when nothing matches.
      TextView contactsCall = ViewBindings.findChildViewById(rootView, id);
      if (contactsCall == null) {
        break missingId;
      }

      id = R.id.contacts_call_btn;
      IconButton contactsCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactsCallBtn == null) {
        break missingId;
      }

      id = R.id.contacts_call_starbanking_container;
      RelativeLayout contactsCallStarbankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsCallStarbankingContainer == null) {
        break missingId;
      }

      id = R.id.contacts_call_starbanking_container_icon;
      AppCompatImageView contactsCallStarbankingContainerIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactsCallStarbankingContainerIcon == null) {
        break missingId;
      }

      id = R.id.contacts_call_starbanking_container_phone;
      TextView contactsCallStarbankingContainerPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactsCallStarbankingContainerPhone == null) {
        break missingId;
      }

      id = R.id.contacts_container_internet;
      LinearLayout contactsContainerInternet = ViewBindings.findChildViewById(rootView, id);
      if (contactsContainerInternet == null) {
        break missingId;
      }

      id = R.id.contacts_container_starbanking;
      LinearLayout contactsContainerStarbanking = ViewBindings.findChildViewById(rootView, id);
      if (contactsContainerStarbanking == null) {
        break missingId;
      }

      id = R.id.contacts_email_container;
      RelativeLayout contactsEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsEmailContainer == null) {
        break missingId;
      }

      id = R.id.contacts_email_icon;
      AppCompatImageView contactsEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactsEmailIcon == null) {
        break missingId;
      }

      id = R.id.contacts_facebook;
      ImageButton contactsFacebook = ViewBindings.findChildViewById(rootView, id);
      if (contactsFacebook == null) {
        break missingId;
      }

      id = R.id.contacts_instagram;
      ImageButton contactsInstagram = ViewBindings.findChildViewById(rootView, id);
      if (contactsInstagram == null) {
        break missingId;
      }

      id = R.id.contacts_vk;
      ImageButton contactsVk = ViewBindings.findChildViewById(rootView, id);
      if (contactsVk == null) {
        break missingId;
      }

      id = R.id.contacts_web;
      ImageButton contactsWeb = ViewBindings.findChildViewById(rootView, id);
      if (contactsWeb == null) {
        break missingId;
      }

      id = R.id.contacts_whatsapp;
      IconButton contactsWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (contactsWhatsapp == null) {
        break missingId;
      }

      id = R.id.contacts_youtube;
      ImageButton contactsYoutube = ViewBindings.findChildViewById(rootView, id);
      if (contactsYoutube == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new FragmentContactsBinding((CoordinatorLayout) rootView, contactsCall,
          contactsCallBtn, contactsCallStarbankingContainer, contactsCallStarbankingContainerIcon,
          contactsCallStarbankingContainerPhone, contactsContainerInternet,
          contactsContainerStarbanking, contactsEmailContainer, contactsEmailIcon, contactsFacebook,
          contactsInstagram, contactsVk, contactsWeb, contactsWhatsapp, contactsYoutube);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so a layout without the first view
    // produces a message ending in id/contacts_call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
