/*
 * Wraps the include_kbe_picker layout: a CardView root containing a RelativeLayout name container,
 * hint and name texts, an open icon and a ProgressView. inflate creates the tree and hands its
 * root to bind. bind takes the card from the root, then looks up five children by ID in a fixed
 * order. It returns the binding only when all five are found, and otherwise throws a
 * NullPointerException naming the first missing ID. includeKbePickerCard and getRoot refer to the
 * same view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class IncludeKbePickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root CardView itself, set by the cast in bind rather than by a child lookup.
   */
  @NonNull
  public final CardView includeKbePickerCard;

  @NonNull
  public final TextView includeKbePickerHint;

  @NonNull
  public final TextView includeKbePickerName;

  @NonNull
  public final RelativeLayout includeKbePickerNameContainer;

  @NonNull
  public final AppCompatImageView includeKbePickerOpenIcon;

  @NonNull
  public final ProgressView includeKbePickerProgress;

  private IncludeKbePickerBinding(@NonNull CardView rootView,
      @NonNull CardView includeKbePickerCard, @NonNull TextView includeKbePickerHint,
      @NonNull TextView includeKbePickerName,
      @NonNull RelativeLayout includeKbePickerNameContainer,
      @NonNull AppCompatImageView includeKbePickerOpenIcon,
      @NonNull ProgressView includeKbePickerProgress) {
    this.rootView = rootView;
    this.includeKbePickerCard = includeKbePickerCard;
    this.includeKbePickerHint = includeKbePickerHint;
    this.includeKbePickerName = includeKbePickerName;
    this.includeKbePickerNameContainer = includeKbePickerNameContainer;
    this.includeKbePickerOpenIcon = includeKbePickerOpenIcon;
    this.includeKbePickerProgress = includeKbePickerProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKbePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKbePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and inflate returns the layout's own root so bind
    // can cast it. Attaching is done separately below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_kbe_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKbePickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      // The card is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException before a missing child can be reported. findChildViewById never matches
      // rootView itself, which is why the card is not looked up.
      CardView includeKbePickerCard = (CardView) rootView;

      id = R.id.include_kbe_picker_hint;
      TextView includeKbePickerHint = ViewBindings.findChildViewById(rootView, id);
      if (includeKbePickerHint == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so a break leaves id naming the view just searched.
      // For example, if the name is missing, the hint lookup has already passed and the message
      // names include_kbe_picker_name.
      id = R.id.include_kbe_picker_name;
      TextView includeKbePickerName = ViewBindings.findChildViewById(rootView, id);
      if (includeKbePickerName == null) {
        break missingId;
      }

      id = R.id.include_kbe_picker_name_container;
      RelativeLayout includeKbePickerNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeKbePickerNameContainer == null) {
        break missingId;
      }

      id = R.id.include_kbe_picker_open_icon;
      AppCompatImageView includeKbePickerOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeKbePickerOpenIcon == null) {
        break missingId;
      }

      id = R.id.include_kbe_picker_progress;
      ProgressView includeKbePickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeKbePickerProgress == null) {
        break missingId;
      }

      return new IncludeKbePickerBinding((CardView) rootView, includeKbePickerCard,
          includeKbePickerHint, includeKbePickerName, includeKbePickerNameContainer,
          includeKbePickerOpenIcon, includeKbePickerProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
