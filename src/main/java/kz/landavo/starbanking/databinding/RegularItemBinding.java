/*
 * Gives typed access to the five child views of the regular_item layout, whose root is a CardView,
 * so callers do not look views up by id. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an existing view straight to bind. bind looks
 * up each child once. It returns a binding only when every child is found, and otherwise throws
 * naming the missing id, so a binding is never partly filled.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class RegularItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as CardView because bind casts the layout root to that type
   * before building the binding.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The constructor is private and bind calls it only after all five lookups succeeded, so this
   * field and the four below are never null once a binding exists.
   */
  @NonNull
  public final AppCompatImageView regularItemAction;

  @NonNull
  public final IconView regularItemIcon;

  @NonNull
  public final AppCompatTextView regularItemPeriodTitle;

  @NonNull
  public final AppCompatTextView regularItemSubtitle;

  @NonNull
  public final AppCompatTextView regularItemTitle;

  private RegularItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView regularItemAction, @NonNull IconView regularItemIcon,
      @NonNull AppCompatTextView regularItemPeriodTitle,
      @NonNull AppCompatTextView regularItemSubtitle,
      @NonNull AppCompatTextView regularItemTitle) {
    this.rootView = rootView;
    this.regularItemAction = regularItemAction;
    this.regularItemIcon = regularItemIcon;
    this.regularItemPeriodTitle = regularItemPeriodTitle;
    this.regularItemSubtitle = regularItemSubtitle;
    this.regularItemTitle = regularItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not turned into layout
    // parameters, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which bind needs
    // for its cast. parent is passed only so the root gets layout parameters of the right type.
    View root = inflater.inflate(R.layout.regular_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.regular_item_action;
      // The lookups run in a fixed order, so when several ids are missing the error names the
      // first one checked. For example, with both action and title absent it reports
      // regular_item_action.
      AppCompatImageView regularItemAction = ViewBindings.findChildViewById(rootView, id);
      if (regularItemAction == null) {
        break missingId;
      }

      id = R.id.regular_item_icon;
      IconView regularItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (regularItemIcon == null) {
        break missingId;
      }

      id = R.id.regular_item_periodTitle;
      AppCompatTextView regularItemPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularItemPeriodTitle == null) {
        break missingId;
      }

      id = R.id.regular_item_subtitle;
      AppCompatTextView regularItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (regularItemSubtitle == null) {
        break missingId;
      }

      id = R.id.regular_item_title;
      AppCompatTextView regularItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularItemTitle == null) {
        break missingId;
      }

      // If the layout root is not a CardView, this cast throws ClassCastException even when all
      // five children are present.
      return new RegularItemBinding((CardView) rootView, regularItemAction, regularItemIcon,
          regularItemPeriodTitle, regularItemSubtitle, regularItemTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
