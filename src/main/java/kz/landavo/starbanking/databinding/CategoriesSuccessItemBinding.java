/*
 * Binds the categories_success_item layout, a RelativeLayout row holding a divider, an icon and a
 * title, to typed fields. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child by id and throws on the first one missing; otherwise it returns a
 * binding whose fields never change.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class CategoriesSuccessItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DividerView categoriesSuccessDivider;

  /**
   * Typed as AppCompatTextView, unlike the RoundedImageView behind the same id name in
   * categories_success_fragment; the lookups run in separate view trees, so the shared id does not
   * clash.
   */
  @NonNull
  public final AppCompatTextView categoriesSuccessIcon;

  @NonNull
  public final AppCompatTextView categoriesSuccessTitle;

  private CategoriesSuccessItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DividerView categoriesSuccessDivider, @NonNull AppCompatTextView categoriesSuccessIcon,
      @NonNull AppCompatTextView categoriesSuccessTitle) {
    this.rootView = rootView;
    this.categoriesSuccessDivider = categoriesSuccessDivider;
    this.categoriesSuccessIcon = categoriesSuccessIcon;
    this.categoriesSuccessTitle = categoriesSuccessTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesSuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesSuccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind always receives the item root, even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.categories_success_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesSuccessItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The divider is checked first; if it is missing, the exception names
      // categories_success_divider even when the icon and title exist.
      id = R.id.categories_success_divider;
      DividerView categoriesSuccessDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSuccessDivider == null) {
        break missingId;
      }

      id = R.id.categories_success_icon;
      AppCompatTextView categoriesSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSuccessIcon == null) {
        break missingId;
      }

      id = R.id.categories_success_title;
      AppCompatTextView categoriesSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSuccessTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new CategoriesSuccessItemBinding((RelativeLayout) rootView, categoriesSuccessDivider,
          categoriesSuccessIcon, categoriesSuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
