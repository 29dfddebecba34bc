/*
 * Wraps the notify_history_header_item layout: a FrameLayout root with a single AppCompatTextView,
 * which bind looks up once and keeps in a final field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class NotifyHistoryHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView notifyHistoryHeaderTitle;

  private NotifyHistoryHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView notifyHistoryHeaderTitle) {
    this.rootView = rootView;
    this.notifyHistoryHeaderTitle = notifyHistoryHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout params are resolved from it, even though attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.notify_history_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyHistoryHeaderItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.notify_history_header_title;
      AppCompatTextView notifyHistoryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyHistoryHeaderTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout, even if the title view
      // exists.
      return new NotifyHistoryHeaderItemBinding((FrameLayout) rootView, notifyHistoryHeaderTitle);
    }
    // With only one lookup, the reported id can only be notify_history_header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
