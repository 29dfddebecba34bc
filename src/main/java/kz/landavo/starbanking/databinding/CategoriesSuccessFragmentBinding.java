/*
 * Wraps the categories_success_fragment layout, a RelativeLayout root with a go-back button, an
 * icon, a list, a subtitle and a title, in typed references. Either inflate overload builds the
 * view tree and then calls bind. bind can also be called on its own with a view inflated
 * elsewhere. It looks up each required child by id and creates the instance through the private
 * constructor, so a binding exists only when every view was found. All fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView;

public final class CategoriesSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton categoriesSuccessGoBackButton;

  @NonNull
  public final RoundedImageView categoriesSuccessIcon;

  @NonNull
  public final RecyclerView categoriesSuccessList;

  @NonNull
  public final AppCompatTextView categoriesSuccessSubtitle;

  @NonNull
  public final AppCompatTextView categoriesSuccessTitle;

  /**
   * Private so that bind is the only way to create a binding; by then bind has checked that no
   * argument is null.
   */
  private CategoriesSuccessFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton categoriesSuccessGoBackButton,
      @NonNull RoundedImageView categoriesSuccessIcon, @NonNull RecyclerView categoriesSuccessList,
      @NonNull AppCompatTextView categoriesSuccessSubtitle,
      @NonNull AppCompatTextView categoriesSuccessTitle) {
    this.rootView = rootView;
    this.categoriesSuccessGoBackButton = categoriesSuccessGoBackButton;
    this.categoriesSuccessIcon = categoriesSuccessIcon;
    this.categoriesSuccessList = categoriesSuccessList;
    this.categoriesSuccessSubtitle = categoriesSuccessSubtitle;
    this.categoriesSuccessTitle = categoriesSuccessTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the bound tree; every public field refers to a view found beneath it.
    return rootView;
  }

  @NonNull
  public static CategoriesSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, because with true the inflater would return the parent and bind would
    // search the wrong view. Attaching is done by addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.categories_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesSuccessFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id. If the icon and the title are
      // both missing, id still holds categories_success_icon when the block is left, so the
      // message names only the icon.
      id = R.id.categories_success_go_back_button;
      AppCompatButton categoriesSuccessGoBackButton = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSuccessGoBackButton == null) {
        break missingId;
      }

      id = R.id.categories_success_icon;
      RoundedImageView categoriesSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSuccessIcon == null) {
        break missingId;
      }

      id = R.id.categories_success_list;
      RecyclerView categoriesSuccessList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSuccessList == null) {
        break missingId;
      }

      id = R.id.categories_success_subtitle;
      AppCompatTextView categoriesSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.categories_success_title;
      AppCompatTextView categoriesSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSuccessTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, even after
      // all five lookups succeeded.
      return new CategoriesSuccessFragmentBinding((RelativeLayout) rootView,
          categoriesSuccessGoBackButton, categoriesSuccessIcon, categoriesSuccessList,
          categoriesSuccessSubtitle, categoriesSuccessTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
