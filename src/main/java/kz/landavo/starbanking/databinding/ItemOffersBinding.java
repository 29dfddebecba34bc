/*
 * Binds the offer card layout, exposing its root CardView plus a header, a subheader and an icon
 * found by id. The inflate overloads build the tree from R.layout.item_offers and pass it to bind,
 * which returns the binding holding these references.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class ItemOffersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it from a cast of the root rather than an id lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final CardView offersItemContainer;

  @NonNull
  public final TextView offersItemHeader;

  @NonNull
  public final IconView offersItemIconView;

  @NonNull
  public final TextView offersItemSubHeader;

  private ItemOffersBinding(@NonNull CardView rootView, @NonNull CardView offersItemContainer,
      @NonNull TextView offersItemHeader, @NonNull IconView offersItemIconView,
      @NonNull TextView offersItemSubHeader) {
    this.rootView = rootView;
    this.offersItemContainer = offersItemContainer;
    this.offersItemHeader = offersItemHeader;
    this.offersItemIconView = offersItemIconView;
    this.offersItemSubHeader = offersItemSubHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The view is added to it afterward only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to CardView before any lookup, so a root of the wrong type fails with
   * ClassCastException first. The header, icon and subheader are then looked up in that order, and
   * the first null breaks out with id naming it.
   */
  @NonNull
  public static ItemOffersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      CardView offersItemContainer = (CardView) rootView;

      id = R.id.offers_item_header;
      TextView offersItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (offersItemHeader == null) {
        break missingId;
      }

      id = R.id.offers_item_icon_view;
      IconView offersItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (offersItemIconView == null) {
        break missingId;
      }

      id = R.id.offers_item_sub_header;
      TextView offersItemSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (offersItemSubHeader == null) {
        break missingId;
      }

      return new ItemOffersBinding((CardView) rootView,
          offersItemContainer, offersItemHeader, offersItemIconView, offersItemSubHeader);
    }
    // id holds the lookup that failed, e.g. offers_item_icon_view when the header was found but
    // the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
