/*
 * Binds an investments section title: a LinearLayout root holding a DividerView and a title
 * TextView. bind looks them up in that order after inflate builds R.layout.item_invests_title.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

/**
 * Instances exist only through bind, so both public fields are non-null once a binding is
 * obtained.
 */
public final class ItemInvestsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView itemInvestsDivider;

  @NonNull
  public final TextView itemInvestsTitle;

  private ItemInvestsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView itemInvestsDivider, @NonNull TextView itemInvestsTitle) {
    this.rootView = rootView;
    this.itemInvestsDivider = itemInvestsDivider;
    this.itemInvestsTitle = itemInvestsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. Attaching is left
    // to the flag below, which fails at addView with a null parent.
    View root = inflater.inflate(R.layout.item_invests_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestsTitleBinding bind(@NonNull View rootView) {
    int id;
    // The divider is checked before the title. If both are missing, the exception reports
    // item_invests_divider only.
    missingId: {
      id = R.id.item_invests_divider;
      DividerView itemInvestsDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemInvestsDivider == null) {
        break missingId;
      }

      id = R.id.item_invests_title;
      TextView itemInvestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvestsTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemInvestsTitleBinding((LinearLayout) rootView, itemInvestsDivider,
          itemInvestsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
