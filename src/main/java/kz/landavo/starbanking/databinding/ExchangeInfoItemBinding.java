/*
 * Binds a list row for exchange info, rooted in a RelativeLayout with an icon, a title and a
 * divider. The row also has a details container with a title, a description and a text view for a
 * border. inflate creates the row detached, optionally adds it to parent, and passes it to bind.
 * bind resolves the seven children in a fixed order and returns a binding only when all of them
 * exist. A missing ID ends bind with a NullPointerException naming it, and a root that is not a
 * RelativeLayout fails at the cast.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;

public final class ExchangeInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID like the views inside it; the details views are searched from the row root, not
   * from this container, so they only need to lie somewhere below the root.
   */
  @NonNull
  public final RelativeLayout exchangeItemDetailsContainer;

  @NonNull
  public final HtmlTextView exchangeItemDetailsDescription;

  @NonNull
  public final AppCompatTextView exchangeItemDetailsGreenBorder;

  @NonNull
  public final AppCompatTextView exchangeItemDetailsTitle;

  @NonNull
  public final DividerView exchangeItemDivider;

  @NonNull
  public final AppCompatImageView exchangeItemIcon;

  @NonNull
  public final AppCompatTextView exchangeItemTitle;

  /**
   * Private, so a binding exists only after bind has found all seven children.
   */
  private ExchangeInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout exchangeItemDetailsContainer,
      @NonNull HtmlTextView exchangeItemDetailsDescription,
      @NonNull AppCompatTextView exchangeItemDetailsGreenBorder,
      @NonNull AppCompatTextView exchangeItemDetailsTitle,
      @NonNull DividerView exchangeItemDivider, @NonNull AppCompatImageView exchangeItemIcon,
      @NonNull AppCompatTextView exchangeItemTitle) {
    this.rootView = rootView;
    this.exchangeItemDetailsContainer = exchangeItemDetailsContainer;
    this.exchangeItemDetailsDescription = exchangeItemDetailsDescription;
    this.exchangeItemDetailsGreenBorder = exchangeItemDetailsGreenBorder;
    this.exchangeItemDetailsTitle = exchangeItemDetailsTitle;
    this.exchangeItemDivider = exchangeItemDivider;
    this.exchangeItemIcon = exchangeItemIcon;
    this.exchangeItemTitle = exchangeItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the row's own RelativeLayout, which bind casts,
    // rather than parent.
    View root = inflater.inflate(R.layout.exchange_info_item, parent, false);
    // Attaching is manual and needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before its contents, so when it is missing the error names the
    // container, not the views inside it.
    missingId: {
      id = R.id.exchange_item_details_container;
      RelativeLayout exchangeItemDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemDetailsContainer == null) {
        break missingId;
      }

      id = R.id.exchange_item_details_description;
      HtmlTextView exchangeItemDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemDetailsDescription == null) {
        break missingId;
      }

      id = R.id.exchange_item_details_green_border;
      AppCompatTextView exchangeItemDetailsGreenBorder = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemDetailsGreenBorder == null) {
        break missingId;
      }

      id = R.id.exchange_item_details_title;
      AppCompatTextView exchangeItemDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemDetailsTitle == null) {
        break missingId;
      }

      id = R.id.exchange_item_divider;
      DividerView exchangeItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemDivider == null) {
        break missingId;
      }

      id = R.id.exchange_item_icon;
      AppCompatImageView exchangeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemIcon == null) {
        break missingId;
      }

      id = R.id.exchange_item_title;
      AppCompatTextView exchangeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all seven lookups succeed, so a wrong root type
      // surfaces only when every child is present.
      return new ExchangeInfoItemBinding((RelativeLayout) rootView, exchangeItemDetailsContainer,
          exchangeItemDetailsDescription, exchangeItemDetailsGreenBorder, exchangeItemDetailsTitle,
          exchangeItemDivider, exchangeItemIcon, exchangeItemTitle);
    }
    // If the description were absent after the container was found, id would still equal
    // exchange_item_details_description and the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
