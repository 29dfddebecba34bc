/*
 * Connects the partners_contacts_item layout to four typed views under a LinearLayout root: a
 * contacts view, a social view and two title text views. inflate builds the tree and passes the
 * root to bind, which resolves each view by id. bind constructs the binding only when all four are
 * present and otherwise throws, naming the first missing id. Callers then use the public fields
 * without further lookups.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.PartnerContactsView;
import kz.landavo.starbanking.ui.widgets.PartnerSocialView;

public final class PartnersContactsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PartnerContactsView, so bind needs the view with this id to be of that class.
   */
  @NonNull
  public final PartnerContactsView partnerContactsContactsContainer;

  @NonNull
  public final PartnerSocialView partnerContactsSocialsContainer;

  @NonNull
  public final AppCompatTextView partnerContactsTitle;

  @NonNull
  public final AppCompatTextView partnerSocialsTitle;

  /**
   * Private: bind is the only place that constructs a binding, and only after every argument has
   * passed its null check.
   */
  private PartnersContactsItemBinding(@NonNull LinearLayout rootView,
      @NonNull PartnerContactsView partnerContactsContactsContainer,
      @NonNull PartnerSocialView partnerContactsSocialsContainer,
      @NonNull AppCompatTextView partnerContactsTitle,
      @NonNull AppCompatTextView partnerSocialsTitle) {
    this.rootView = rootView;
    this.partnerContactsContactsContainer = partnerContactsContactsContainer;
    this.partnerContactsSocialsContainer = partnerContactsSocialsContainer;
    this.partnerContactsTitle = partnerContactsTitle;
    this.partnerSocialsTitle = partnerSocialsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is inflated detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so root is always the item layout itself; addView
    // then attaches it, and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.partners_contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersContactsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go contacts container, socials container, contacts title, socials title; each
    // assigns id first, so a break leaves id equal to the lookup that failed.
    missingId: {
      id = R.id.partner_contacts_contacts_container;
      PartnerContactsView partnerContactsContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerContactsContactsContainer == null) {
        break missingId;
      }

      id = R.id.partner_contacts_socials_container;
      // A view with this id that is not a PartnerSocialView throws ClassCastException on
      // assignment instead of breaking out.
      PartnerSocialView partnerContactsSocialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerContactsSocialsContainer == null) {
        break missingId;
      }

      id = R.id.partner_contacts_title;
      AppCompatTextView partnerContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerContactsTitle == null) {
        break missingId;
      }

      id = R.id.partner_socials_title;
      AppCompatTextView partnerSocialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerSocialsTitle == null) {
        break missingId;
      }

      // All four locals are non-null here; the LinearLayout cast fails if the item layout has a
      // different root.
      return new PartnersContactsItemBinding((LinearLayout) rootView,
          partnerContactsContactsContainer, partnerContactsSocialsContainer, partnerContactsTitle,
          partnerSocialsTitle);
    }
    // Only breaks reach this point; the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
