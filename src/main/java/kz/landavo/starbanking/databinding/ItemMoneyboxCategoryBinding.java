/*
 * Wraps the R.layout.item_moneybox_category layout: a CardView root that holds a title, a
 * description, an EmojiTextView and the IconView that contains it. The inflate overloads inflate
 * the layout and feed its root to bind, which looks up the four children in order and builds the
 * holder only when all of them are present. A missing child stops the search and raises a
 * NullPointerException naming its ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class ItemMoneyboxCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryDescription;

  /**
   * An EmojiTextView from the androidx emoji library, so the layout must use that class, or a
   * subclass, for this ID.
   */
  @NonNull
  public final EmojiTextView categoryEmoji;

  /**
   * The IconView that surrounds the emoji view; it is looked up on its own rather than taken from
   * the emoji view's parent.
   */
  @NonNull
  public final IconView categoryEmojiContainer;

  @NonNull
  public final TextView categoryTitle;

  private ItemMoneyboxCategoryBinding(@NonNull CardView rootView,
      @NonNull TextView categoryDescription, @NonNull EmojiTextView categoryEmoji,
      @NonNull IconView categoryEmojiContainer, @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryDescription = categoryDescription;
    this.categoryEmoji = categoryEmoji;
    this.categoryEmojiContainer = categoryEmojiContainer;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyboxCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyboxCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached, so bind always gets the CardView itself; attaching
    // happens only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moneybox_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyboxCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.category_description;
      TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      // category_emoji is searched before category_emoji_container, so if both are missing the
      // message names category_emoji.
      id = R.id.category_emoji;
      EmojiTextView categoryEmoji = ViewBindings.findChildViewById(rootView, id);
      if (categoryEmoji == null) {
        break missingId;
      }

      id = R.id.category_emoji_container;
      IconView categoryEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryEmojiContainer == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ItemMoneyboxCategoryBinding((CardView) rootView, categoryDescription, categoryEmoji,
          categoryEmojiContainer, categoryTitle);
    }
    // The message names the resource of the ID whose lookup failed, since id is assigned just
    // before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
