/*
 * Inflates the multicard detail layout and keeps its button row, card view, link, open and unlink
 * buttons and toolbar as typed fields. Both inflate overloads end in bind, which checks six ids in
 * a fixed order. It then either builds the holder or throws with the name of the first id that is
 * absent. bind is the only caller of the private constructor, so having a holder means all six
 * views were present.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.ui.screens.product.details.header.cards.CardItemView;
import kz.landavo.starbanking.ui.widgets.ProductDetailButton;

public final class FragmentMulticardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnRows;

  @NonNull
  public final CardItemView cardItem;

  @NonNull
  public final ProductDetailButton link;

  @NonNull
  public final ProductDetailButton open;

  @NonNull
  public final BaseToolbar toolbar;

  @NonNull
  public final ProductDetailButton unlink;

  private FragmentMulticardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnRows, @NonNull CardItemView cardItem,
      @NonNull ProductDetailButton link, @NonNull ProductDetailButton open,
      @NonNull BaseToolbar toolbar, @NonNull ProductDetailButton unlink) {
    this.rootView = rootView;
    this.btnRows = btnRows;
    this.cardItem = cardItem;
    this.link = link;
    this.open = open;
    this.toolbar = toolbar;
    this.unlink = unlink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMulticardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMulticardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated layout, not the parent.
    // Attaching, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_multicard_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMulticardDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss ends the block. If both btn_rows and unlink
      // were absent, only btn_rows would be reported.
      id = R.id.btn_rows;
      LinearLayoutCompat btnRows = ViewBindings.findChildViewById(rootView, id);
      if (btnRows == null) {
        break missingId;
      }

      id = R.id.card_item;
      CardItemView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.link;
      ProductDetailButton link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.open;
      ProductDetailButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unlink;
      ProductDetailButton unlink = ViewBindings.findChildViewById(rootView, id);
      if (unlink == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentMulticardDetailBinding((ConstraintLayout) rootView, btnRows, cardItem,
          link, open, toolbar, unlink);
    }
    // id holds the last id assigned before the break, so the message names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
