/*
 * Holds typed handles to the back icon, three indicator dots and title of the
 * moneybox_create_header_view layout, under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind finds each child by id in a fixed order and builds the holder only when all five are
 * present; otherwise it throws, naming the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class MoneyboxCreateHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconView backIcon;

  /**
   * dot1 to dot3 are separate image views, each found under its own id, so the layout must define
   * all three.
   */
  @NonNull
  public final AppCompatImageView dot1;

  @NonNull
  public final AppCompatImageView dot2;

  @NonNull
  public final AppCompatImageView dot3;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so only bind creates instances, after all five lookups succeed.
   */
  private MoneyboxCreateHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView backIcon, @NonNull AppCompatImageView dot1, @NonNull AppCompatImageView dot2,
      @NonNull AppCompatImageView dot3, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxCreateHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxCreateHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent when asked. parent must be non-null in that
    // case, or addView throws.
    View root = inflater.inflate(R.layout.moneybox_create_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxCreateHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order below decides the error: with dot_2 and title both missing, the message names
      // dot_2.
      id = R.id.back_icon;
      IconView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.dot_1;
      AppCompatImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      AppCompatImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      AppCompatImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MoneyboxCreateHeaderViewBinding((ConstraintLayout) rootView, backIcon, dot1, dot2,
          dot3, title);
    }
    // For example, this yields kz.landavo.starbanking:id/title when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
