/*
 * Gives typed access to four children of the notify_fragment layout under its FrameLayout root: a
 * TextView, a Button, a ProgressView and a RecyclerView. Callers either inflate through this class
 * or pass an existing root to bind. Both paths end in the same all-or-nothing lookup.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

/**
 * The root is private and reached through getRoot, while the children are public final fields.
 */
public final class NotifyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView auth;

  @NonNull
  public final Button close;

  @NonNull
  public final ProgressView notifyHistoryProgress;

  @NonNull
  public final RecyclerView notifyList;

  private NotifyFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView auth,
      @NonNull Button close, @NonNull ProgressView notifyHistoryProgress,
      @NonNull RecyclerView notifyList) {
    this.rootView = rootView;
    this.auth = auth;
    this.close = close;
    this.notifyHistoryProgress = notifyHistoryProgress;
    this.notifyList = notifyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below, not by the inflater, and only when attachToParent is true. A
    // true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.notify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.auth;
      TextView auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.notify_history_progress;
      ProgressView notifyHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (notifyHistoryProgress == null) {
        break missingId;
      }

      id = R.id.notify_list;
      RecyclerView notifyList = ViewBindings.findChildViewById(rootView, id);
      if (notifyList == null) {
        break missingId;
      }

      // The root must be a FrameLayout. All four children were checked to be non-null before this
      // point.
      return new NotifyFragmentBinding((FrameLayout) rootView, auth, close, notifyHistoryProgress,
          notifyList);
    }
    // Only a break reaches this line. For example, a layout without notify_list passes the checks
    // for auth, close and notify_history_progress, then stops with a message naming notify_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
