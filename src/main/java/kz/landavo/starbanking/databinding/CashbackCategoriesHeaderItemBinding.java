/*
 * Binds the divider, subtitle and title views of a cashback categories header row under a
 * LinearLayout root. inflate creates the row and passes it to bind, which resolves the three ids
 * in order and either returns the holder or throws for the first unresolved id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class CashbackCategoriesHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView categoryHeaderDivider;

  @NonNull
  public final AppCompatTextView categoryHeaderSubtitle;

  @NonNull
  public final AppCompatTextView categoryHeaderTitle;

  /**
   * Private so that holders are built only by bind, which has already null-checked every view.
   */
  private CashbackCategoriesHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView categoryHeaderDivider,
      @NonNull AppCompatTextView categoryHeaderSubtitle,
      @NonNull AppCompatTextView categoryHeaderTitle) {
    this.rootView = rootView;
    this.categoryHeaderDivider = categoryHeaderDivider;
    this.categoryHeaderSubtitle = categoryHeaderSubtitle;
    this.categoryHeaderTitle = categoryHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackCategoriesHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent, so its root layout attributes take effect only once a
    // container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackCategoriesHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the parent, when given, is used only for layout params,
    // and addView below attaches it.
    View root = inflater.inflate(R.layout.cashback_categories_header_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackCategoriesHeaderItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is set before each search, so breaking out leaves the missing id in place for the message
    // below.
    missingId: {
      id = R.id.category_header_divider;
      DividerView categoryHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderDivider == null) {
        break missingId;
      }

      id = R.id.category_header_subtitle;
      AppCompatTextView categoryHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.category_header_title;
      AppCompatTextView categoryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though all
      // lookups succeeded.
      return new CashbackCategoriesHeaderItemBinding((LinearLayout) rootView, categoryHeaderDivider,
          categoryHeaderSubtitle, categoryHeaderTitle);
    }
    // For example, if category_header_divider is missing, the first check breaks, and neither the
    // subtitle nor the title is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
