/*
 * Binds the popup_activity layout: a FrameLayout root with a content card, negative and positive
 * text actions inside an actions row, a full-screen progress view and a view container. bind uses
 * the root itself as fragmentContainer and looks up the other views by ID. It throws a
 * NullPointerException naming the first one missing. getRoot and fragmentContainer therefore
 * return the same FrameLayout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class PopupActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView content;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView negative;

  @NonNull
  public final LinearLayout popupActivityActions;

  @NonNull
  public final TextView positive;

  @NonNull
  public final FullProgressView progress;

  @NonNull
  public final FrameLayout viewContainer;

  private PopupActivityBinding(@NonNull FrameLayout rootView, @NonNull CardView content,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView negative,
      @NonNull LinearLayout popupActivityActions, @NonNull TextView positive,
      @NonNull FullProgressView progress, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.content = content;
    this.fragmentContainer = fragmentContainer;
    this.negative = negative;
    this.popupActivityActions = popupActivityActions;
    this.positive = positive;
    this.progress = progress;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the branch below attaches when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById looks only among the root's
      // descendants, not at the root's own ID. Throws ClassCastException if the root is not a
      // FrameLayout. It leaves id unchanged, so a later failure still reports the lookup that
      // follows.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.popup_activity_actions;
      LinearLayout popupActivityActions = ViewBindings.findChildViewById(rootView, id);
      if (popupActivityActions == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.progress;
      FullProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts see the same object, so fragmentContainer
      // and rootView end up identical.
      return new PopupActivityBinding((FrameLayout) rootView, content, fragmentContainer, negative,
          popupActivityActions, positive, progress, viewContainer);
    }
    // For example, if the actions row is missing, the last assignment was id =
    // R.id.popup_activity_actions, so that resource's name appears in the message even though
    // positive and the later views were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
