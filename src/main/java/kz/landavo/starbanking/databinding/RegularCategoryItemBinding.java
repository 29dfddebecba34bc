/*
 * Binds the regular_category_item layout: a CardView root with an action image, an IconView, a
 * subtitle and a title. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the four children by ID in a fixed order and throws a NullPointerException naming the
 * first missing ID, so the returned binding's fields are always non-null.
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

public final class RegularCategoryItemBinding implements ViewBinding {
  /**
   * The card itself, reachable only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView regularItemAction;

  @NonNull
  public final IconView regularItemIcon;

  @NonNull
  public final AppCompatTextView regularItemSubtitle;

  @NonNull
  public final AppCompatTextView regularItemTitle;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private RegularCategoryItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView regularItemAction, @NonNull IconView regularItemIcon,
      @NonNull AppCompatTextView regularItemSubtitle, @NonNull AppCompatTextView regularItemTitle) {
    this.rootView = rootView;
    this.regularItemAction = regularItemAction;
    this.regularItemIcon = regularItemIcon;
    this.regularItemSubtitle = regularItemSubtitle;
    this.regularItemTitle = regularItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegularCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.regular_category_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularCategoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // A null lookup breaks out to the error code, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.regular_item_action;
      AppCompatImageView regularItemAction = ViewBindings.findChildViewById(rootView, id);
      if (regularItemAction == null) {
        break missingId;
      }

      // The icon is looked up after the action, so if both are missing, the action's ID is
      // reported.
      id = R.id.regular_item_icon;
      IconView regularItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (regularItemIcon == null) {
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

      // Runs only after every lookup succeeded. The cast throws ClassCastException if the layout's
      // top element is not a CardView.
      return new RegularCategoryItemBinding((CardView) rootView, regularItemAction, regularItemIcon,
          regularItemSubtitle, regularItemTitle);
    }
    // Resolves the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
