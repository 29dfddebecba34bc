/*
 * Wraps the R.layout.item_news layout: a CardView root holding a date, a header, a sub-header and
 * an IconView. The root is kept both as rootView and as newsItemContainer, so those two fields
 * refer to the same CardView. Both inflate overloads inflate the layout and pass its root to bind,
 * which looks up the four children in order and throws a NullPointerException naming the first ID
 * it cannot find.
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

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView newsDate;

  /**
   * Same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final CardView newsItemContainer;

  @NonNull
  public final TextView newsItemHeader;

  @NonNull
  public final IconView newsItemIconView;

  @NonNull
  public final TextView newsItemSubHeader;

  private ItemNewsBinding(@NonNull CardView rootView, @NonNull TextView newsDate,
      @NonNull CardView newsItemContainer, @NonNull TextView newsItemHeader,
      @NonNull IconView newsItemIconView, @NonNull TextView newsItemSubHeader) {
    this.rootView = rootView;
    this.newsDate = newsDate;
    this.newsItemContainer = newsItemContainer;
    this.newsItemHeader = newsItemHeader;
    this.newsItemIconView = newsItemIconView;
    this.newsItemSubHeader = newsItemSubHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params; the view is attached by hand below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // news_date is searched first, so a missing date is reported even when later views are
      // missing too.
      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since findChildViewById never matches the
      // root itself; a root that is not a CardView throws ClassCastException here, after the date
      // lookup has succeeded.
      CardView newsItemContainer = (CardView) rootView;

      id = R.id.news_item_header;
      TextView newsItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsItemHeader == null) {
        break missingId;
      }

      id = R.id.news_item_icon_view;
      IconView newsItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemIconView == null) {
        break missingId;
      }

      id = R.id.news_item_sub_header;
      TextView newsItemSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubHeader == null) {
        break missingId;
      }

      // rootView and newsItemContainer are passed the same CardView, so the constructor stores one
      // view under two names.
      return new ItemNewsBinding((CardView) rootView, newsDate, newsItemContainer, newsItemHeader,
          newsItemIconView, newsItemSubHeader);
    }
    // id is the ID whose search failed; e.g. a missing sub-header gives a message with the full
    // resource name of news_item_sub_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
