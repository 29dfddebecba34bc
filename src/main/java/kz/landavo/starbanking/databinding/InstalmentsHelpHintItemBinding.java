/*
 * Gives typed access to the icon and title views of the instalments_help_hint_item layout, whose
 * root is a LinearLayout. inflate builds the layout and hands the root to bind, which resolves
 * hint_icon and then hint_title and constructs the binding only when both are present.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class InstalmentsHelpHintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView hintIcon;

  @NonNull
  public final AppCompatTextView hintTitle;

  private InstalmentsHelpHintItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView hintIcon, @NonNull AppCompatTextView hintTitle) {
    this.rootView = rootView;
    this.hintIcon = hintIcon;
    this.hintTitle = hintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstalmentsHelpHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstalmentsHelpHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.instalments_help_hint_item, parent, false);
    // The inflater call never attaches, so addView is the only place the root joins the parent,
    // and a true attachToParent therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstalmentsHelpHintItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hint_icon;
      AppCompatImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hint_title;
      AppCompatTextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the root is cast to LinearLayout, so bind
      // must only receive the root of this layout.
      return new InstalmentsHelpHintItemBinding((LinearLayout) rootView, hintIcon, hintTitle);
    }
    // If hint_icon is absent, the message names hint_icon even when hint_title is missing too,
    // because the first failed lookup leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
