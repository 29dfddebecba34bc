/*
 * Binds the item_add_deposit_type layout, a FrameLayout root holding two CardViews, a LinearLayout
 * and two TextViews, to typed fields. The one-argument inflate forwards to the three-argument
 * inflate, which inflates the layout detached, attaches it on request and then calls bind. bind
 * checks five ids in sequence and either returns a fully populated binding or throws, naming the
 * first absent id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ItemAddDepositTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView itemAddDepositContainer;

  @NonNull
  public final CardView itemAddDepositTypeCard;

  @NonNull
  public final LinearLayout moreAboutCard;

  @NonNull
  public final TextView tvCardBlockName;

  @NonNull
  public final TextView tvCardDescription;

  private ItemAddDepositTypeBinding(@NonNull FrameLayout rootView,
      @NonNull CardView itemAddDepositContainer, @NonNull CardView itemAddDepositTypeCard,
      @NonNull LinearLayout moreAboutCard, @NonNull TextView tvCardBlockName,
      @NonNull TextView tvCardDescription) {
    this.rootView = rootView;
    this.itemAddDepositContainer = itemAddDepositContainer;
    this.itemAddDepositTypeCard = itemAddDepositTypeCard;
    this.moreAboutCard = moreAboutCard;
    this.tvCardBlockName = tvCardBlockName;
    this.tvCardDescription = tvCardDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDepositTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params, so
    // the caller must set them or accept defaults when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDepositTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_deposit_type, parent, false);
    // addView is only reached when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDepositTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_add_deposit_container;
      CardView itemAddDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemAddDepositContainer == null) {
        break missingId;
      }

      id = R.id.item_add_deposit_type_card;
      CardView itemAddDepositTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (itemAddDepositTypeCard == null) {
        break missingId;
      }

      id = R.id.more_about_card;
      LinearLayout moreAboutCard = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutCard == null) {
        break missingId;
      }

      id = R.id.tv_card_block_name;
      TextView tvCardBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBlockName == null) {
        break missingId;
      }

      id = R.id.tv_card_description;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null views, which is why every public
      // field can be declared NonNull; the cast needs a FrameLayout root.
      return new ItemAddDepositTypeBinding((FrameLayout) rootView, itemAddDepositContainer,
          itemAddDepositTypeCard, moreAboutCard, tvCardBlockName, tvCardDescription);
    }
    // Example: if tv_card_block_name is absent, the three earlier lookups succeeded and the
    // message ends with id/tv_card_block_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
