/*
 * Binds the six named child views of a cashback category row (a divider, an icon inside its own
 * RelativeLayout container, a percentage, an HTML-capable subtitle and a title) under a
 * RelativeLayout root. Both inflate methods create the row and hand it to bind. bind resolves the
 * ids in a fixed order and either returns a holder with all six references or throws, naming the
 * first id it could not find.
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
import kz.landavo.starbanking.ui.widgets.HtmlTextView;
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView;

public final class CashbackCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DividerView categoryDivider;

  @NonNull
  public final RoundedImageView categoryIcon;

  @NonNull
  public final RelativeLayout categoryIconContainer;

  @NonNull
  public final AppCompatTextView categoryPercent;

  @NonNull
  public final HtmlTextView categorySubtitle;

  @NonNull
  public final AppCompatTextView categoryTitle;

  /**
   * Private; bind supplies every argument only after its own null check.
   */
  private CashbackCategoriesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DividerView categoryDivider, @NonNull RoundedImageView categoryIcon,
      @NonNull RelativeLayout categoryIconContainer, @NonNull AppCompatTextView categoryPercent,
      @NonNull HtmlTextView categorySubtitle, @NonNull AppCompatTextView categoryTitle) {
    this.rootView = rootView;
    this.categoryDivider = categoryDivider;
    this.categoryIcon = categoryIcon;
    this.categoryIconContainer = categoryIconContainer;
    this.categoryPercent = categoryPercent;
    this.categorySubtitle = categorySubtitle;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved into params until a
    // container adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below rather than by the inflater, so bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.cashback_categories_item, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackCategoriesItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Each id is written to id just before its lookup, so the statement after a break knows which
    // view was absent.
    missingId: {
      id = R.id.category_divider;
      DividerView categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.category_icon;
      RoundedImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_icon_container;
      // The icon container is a RelativeLayout just like the root, but it is a separate view found
      // by its own id.
      RelativeLayout categoryIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconContainer == null) {
        break missingId;
      }

      id = R.id.category_percent;
      AppCompatTextView categoryPercent = ViewBindings.findChildViewById(rootView, id);
      if (categoryPercent == null) {
        break missingId;
      }

      id = R.id.category_subtitle;
      HtmlTextView categorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySubtitle == null) {
        break missingId;
      }

      id = R.id.category_title;
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException after all six lookups pass.
      return new CashbackCategoriesItemBinding((RelativeLayout) rootView, categoryDivider,
          categoryIcon, categoryIconContainer, categoryPercent, categorySubtitle, categoryTitle);
    }
    // For example, if category_percent is absent, id is R.id.category_percent when the break
    // happens, and subtitle and title are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
