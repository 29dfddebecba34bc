/*
 * Binds a history application card: a CardView root with an IconView and five AppCompatTextView
 * children for error, status, title, subtitle and next subtitle. inflate creates
 * R.layout.item_history_application, then bind resolves the six children in a fixed order. It
 * builds the binding only when none is missing; otherwise it throws a NullPointerException naming
 * the first absent ID. After construction every field is final and non-null and points into the
 * one tree rooted at getRoot.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class ItemHistoryApplicationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemHistoryApplicationError;

  /**
   * IconView is an app widget. If a view with this ID is of another class, bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final IconView itemHistoryApplicationIcon;

  @NonNull
  public final AppCompatTextView itemHistoryApplicationStatus;

  @NonNull
  public final AppCompatTextView itemHistoryApplicationSubtitle;

  @NonNull
  public final AppCompatTextView itemHistoryApplicationSubtitleNext;

  @NonNull
  public final AppCompatTextView itemHistoryApplicationTitle;

  /**
   * Private and reachable only from bind, once all six lookups have returned non-null.
   */
  private ItemHistoryApplicationBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemHistoryApplicationError,
      @NonNull IconView itemHistoryApplicationIcon,
      @NonNull AppCompatTextView itemHistoryApplicationStatus,
      @NonNull AppCompatTextView itemHistoryApplicationSubtitle,
      @NonNull AppCompatTextView itemHistoryApplicationSubtitleNext,
      @NonNull AppCompatTextView itemHistoryApplicationTitle) {
    this.rootView = rootView;
    this.itemHistoryApplicationError = itemHistoryApplicationError;
    this.itemHistoryApplicationIcon = itemHistoryApplicationIcon;
    this.itemHistoryApplicationStatus = itemHistoryApplicationStatus;
    this.itemHistoryApplicationSubtitle = itemHistoryApplicationSubtitle;
    this.itemHistoryApplicationSubtitleNext = itemHistoryApplicationSubtitleNext;
    this.itemHistoryApplicationTitle = itemHistoryApplicationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached card with no parent layout params. The caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static ItemHistoryApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card is never added twice. The explicit addView below is the
    // only attach path, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_history_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryApplicationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup. id always holds the ID just
    // attempted, so the code after the block can report it. For instance, if
    // item_history_application_status is absent, the error and icon lookups succeeded, id equals
    // the status ID, and the message ends with its resource name.
    missingId: {
      id = R.id.item_history_application_error;
      AppCompatTextView itemHistoryApplicationError = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryApplicationError == null) {
        break missingId;
      }

      id = R.id.item_history_application_icon;
      IconView itemHistoryApplicationIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryApplicationIcon == null) {
        break missingId;
      }

      id = R.id.item_history_application_status;
      AppCompatTextView itemHistoryApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryApplicationStatus == null) {
        break missingId;
      }

      id = R.id.item_history_application_subtitle;
      AppCompatTextView itemHistoryApplicationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryApplicationSubtitle == null) {
        break missingId;
      }

      id = R.id.item_history_application_subtitle_next;
      AppCompatTextView itemHistoryApplicationSubtitleNext = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryApplicationSubtitleNext == null) {
        break missingId;
      }

      id = R.id.item_history_application_title;
      AppCompatTextView itemHistoryApplicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryApplicationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root throws ClassCastException.
      return new ItemHistoryApplicationBinding((CardView) rootView, itemHistoryApplicationError,
          itemHistoryApplicationIcon, itemHistoryApplicationStatus, itemHistoryApplicationSubtitle,
          itemHistoryApplicationSubtitleNext, itemHistoryApplicationTitle);
    }
    // Only reached via break, so id here is never an ID that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
