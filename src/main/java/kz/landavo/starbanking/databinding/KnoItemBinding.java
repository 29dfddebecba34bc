/*
 * Binds a list item layout that has a divider and a title under a LinearLayout root. inflate
 * creates the view and hands it to bind. bind resolves each required child by ID, throws on the
 * first one missing, and otherwise returns a binding that holds all of them.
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

/**
 * The fields are set once in the private constructor and never change, so each binding stays tied
 * to the one view tree that bind was given.
 */
public final class KnoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView knoItemDivider;

  @NonNull
  public final AppCompatTextView knoItemTitle;

  private KnoItemBinding(@NonNull LinearLayout rootView, @NonNull DividerView knoItemDivider,
      @NonNull AppCompatTextView knoItemTitle) {
    this.rootView = rootView;
    this.knoItemDivider = knoItemDivider;
    this.knoItemTitle = knoItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.kno_item, parent, false);
    // Attaching requires a non-null parent. With a null parent and attachToParent true, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that was not found.
      // The divider is checked first, so if both views are absent the message names the divider.
      id = R.id.kno_item_divider;
      DividerView knoItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (knoItemDivider == null) {
        break missingId;
      }

      id = R.id.kno_item_title;
      AppCompatTextView knoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (knoItemTitle == null) {
        break missingId;
      }

      return new KnoItemBinding((LinearLayout) rootView, knoItemDivider, knoItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
