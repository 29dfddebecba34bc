/*
 * Binds the notify_history_item layout, rooted at a RelativeLayout, and exposes a LinearLayout, an
 * IconView and two AppCompatTextViews as final fields. bind resolves them in the order cloud
 * message, icon, time, title. A binding exists only when all four are found; both inflate paths
 * feed a fresh hierarchy into that same bind.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

/**
 * Immutable once built. A changed hierarchy needs a new bind call; this object cannot be updated.
 */
public final class NotifyHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout notifyCloudMessage;

  @NonNull
  public final IconView notifyHistoryIcon;

  @NonNull
  public final AppCompatTextView notifyHistoryTime;

  @NonNull
  public final AppCompatTextView notifyHistoryTitle;

  private NotifyHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout notifyCloudMessage, @NonNull IconView notifyHistoryIcon,
      @NonNull AppCompatTextView notifyHistoryTime,
      @NonNull AppCompatTextView notifyHistoryTitle) {
    this.rootView = rootView;
    this.notifyCloudMessage = notifyCloudMessage;
    this.notifyHistoryIcon = notifyHistoryIcon;
    this.notifyHistoryTime = notifyHistoryTime;
    this.notifyHistoryTitle = notifyHistoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For use when no parent is known; the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root, which bind then casts
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.notify_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyHistoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.notify_cloud_message;
      LinearLayout notifyCloudMessage = ViewBindings.findChildViewById(rootView, id);
      if (notifyCloudMessage == null) {
        break missingId;
      }

      id = R.id.notify_history_icon;
      IconView notifyHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyHistoryIcon == null) {
        break missingId;
      }

      id = R.id.notify_history_time;
      AppCompatTextView notifyHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (notifyHistoryTime == null) {
        break missingId;
      }

      id = R.id.notify_history_title;
      AppCompatTextView notifyHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyHistoryTitle == null) {
        break missingId;
      }

      // Every argument is non-null here, so the only failure left is the RelativeLayout cast.
      return new NotifyHistoryItemBinding((RelativeLayout) rootView, notifyCloudMessage,
          notifyHistoryIcon, notifyHistoryTime, notifyHistoryTitle);
    }
    // If both notify_history_time and notify_history_title are missing, the time id is reported,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
