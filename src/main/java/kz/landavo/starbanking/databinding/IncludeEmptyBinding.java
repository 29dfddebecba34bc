/*
 * Wraps the include_empty layout, a LinearLayout holding an icon and a text, through typed fields.
 * inflate builds the tree and hands its root to bind. bind finds the icon and then the text by ID,
 * and returns the binding or throws a NullPointerException naming the first missing ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class IncludeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateText;

  private IncludeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView emptyStateIcon, @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own LinearLayout for bind. The
    // addView below attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // If both children are missing, the icon lookup breaks first, so the message names
    // empty_state_icon.
    missingId: {
      id = R.id.empty_state_icon;
      AppCompatImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a view of any other class throws ClassCastException at
      // this cast.
      return new IncludeEmptyBinding((LinearLayout) rootView, emptyStateIcon, emptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
