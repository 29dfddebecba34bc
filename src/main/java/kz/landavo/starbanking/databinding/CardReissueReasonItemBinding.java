/*
 * Binds the four child views of the card_reissue_reason_item layout, whose root must be a
 * RelativeLayout, to typed final fields. The inflate methods create the layout and pass its root
 * to bind. Only bind builds instances: it checks the check icon, divider, subtitle and title in
 * that order and throws on the first one missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class CardReissueReasonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cardReissueReasonCheck;

  @NonNull
  public final DividerView cardReissueReasonDivider;

  @NonNull
  public final TextView cardReissueReasonSubtitle;

  @NonNull
  public final TextView cardReissueReasonTitle;

  /**
   * Only bind calls this, and only with views it has found, so every public field is set to a
   * non-null view.
   */
  private CardReissueReasonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cardReissueReasonCheck,
      @NonNull DividerView cardReissueReasonDivider,
      @NonNull TextView cardReissueReasonSubtitle, @NonNull TextView cardReissueReasonTitle) {
    this.rootView = rootView;
    this.cardReissueReasonCheck = cardReissueReasonCheck;
    this.cardReissueReasonDivider = cardReissueReasonDivider;
    this.cardReissueReasonSubtitle = cardReissueReasonSubtitle;
    this.cardReissueReasonTitle = cardReissueReasonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReissueReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReissueReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // without adding it; the addView below does the adding, and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_reissue_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReissueReasonItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.card_reissue_reason_check;
      AppCompatImageView cardReissueReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueReasonCheck == null) {
        break missingId;
      }

      id = R.id.card_reissue_reason_divider;
      DividerView cardReissueReasonDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueReasonDivider == null) {
        break missingId;
      }

      id = R.id.card_reissue_reason_subtitle;
      TextView cardReissueReasonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueReasonSubtitle == null) {
        break missingId;
      }

      id = R.id.card_reissue_reason_title;
      TextView cardReissueReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardReissueReasonTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, before any
      // instance exists.
      return new CardReissueReasonItemBinding((RelativeLayout) rootView, cardReissueReasonCheck,
          cardReissueReasonDivider, cardReissueReasonSubtitle, cardReissueReasonTitle);
    }
    // Example: if the check, divider and subtitle are found but the title is not, id is left at
    // card_reissue_reason_title and the thrown message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
