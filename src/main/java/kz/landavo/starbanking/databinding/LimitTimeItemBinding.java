/*
 * Inflates or attaches to the limit_time_item layout and keeps typed references to a divider, a
 * check image and a title text. It also keeps limitTimeContainer, which is the LinearLayout root
 * itself. bind looks up the three children by id and throws with the name of the first missing id.
 * The container is taken from the root by cast instead of by lookup, and both inflate overloads
 * route through bind.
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

public final class LimitTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageLimitTimeChecked;

  /**
   * Always the same object as rootView, so changes made through this field and through getRoot act
   * on one view.
   */
  @NonNull
  public final LinearLayout limitTimeContainer;

  @NonNull
  public final TextView textLimitTimeTitle;

  private LimitTimeItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView imageLimitTimeChecked,
      @NonNull LinearLayout limitTimeContainer, @NonNull TextView textLimitTimeTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageLimitTimeChecked = imageLimitTimeChecked;
    this.limitTimeContainer = limitTimeContainer;
    this.textLimitTimeTitle = textLimitTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params here. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.limit_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitTimeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_limit_time_checked;
      AppCompatImageView imageLimitTimeChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageLimitTimeChecked == null) {
        break missingId;
      }

      // The container is the root itself and the id lookups only search below the root, so it is
      // taken by cast. The cast runs before the title lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when text_limit_time_title is also missing.
      LinearLayout limitTimeContainer = (LinearLayout) rootView;

      id = R.id.text_limit_time_title;
      TextView textLimitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLimitTimeTitle == null) {
        break missingId;
      }

      return new LimitTimeItemBinding((LinearLayout) rootView, divider, imageLimitTimeChecked,
          limitTimeContainer, textLimitTimeTitle);
    }
    // id holds whichever of divider, image_limit_time_checked or text_limit_time_title failed; the
    // container can never be the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
