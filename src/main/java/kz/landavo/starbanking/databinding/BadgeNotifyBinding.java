/*
 * Binds the single counter text view of the badge layout, whose root is a FrameLayout. If the
 * counter is not found below the root, it throws with that id's resource name.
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

public final class BadgeNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView badgeNotifyCounter;

  private BadgeNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView badgeNotifyCounter) {
    this.rootView = rootView;
    this.badgeNotifyCounter = badgeNotifyCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching, when requested, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.badge_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeNotifyBinding bind(@NonNull View rootView) {
    // With one view there is no labeled block: the null check throws directly, and the cast to
    // FrameLayout happens only after the counter has been found.
    int id = R.id.badge_notify_counter;
    AppCompatTextView badgeNotifyCounter = ViewBindings.findChildViewById(rootView, id);
    if (badgeNotifyCounter == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BadgeNotifyBinding((FrameLayout) rootView, badgeNotifyCounter);
  }
}
