/*
 * Wraps the include_card_detail_buttons_block layout: a FrameLayout holding three LinearLayout
 * containers, for rename, requisite and settings. inflate creates the tree and gives its root to
 * bind. bind resolves the containers in that order and builds the binding, or throws a
 * NullPointerException naming the first missing ID. Callers reach the containers through the
 * public fields and the whole block through getRoot.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class IncludeCardDetailButtonsBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout renameContainer;

  @NonNull
  public final LinearLayout requisiteContainer;

  @NonNull
  public final LinearLayout settingsContainer;

  private IncludeCardDetailButtonsBlockBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout renameContainer, @NonNull LinearLayout requisiteContainer,
      @NonNull LinearLayout settingsContainer) {
    this.rootView = rootView;
    this.renameContainer = renameContainer;
    this.requisiteContainer = requisiteContainer;
    this.settingsContainer = settingsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardDetailButtonsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardDetailButtonsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so the returned view is the block's own root rather than
    // parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.include_card_detail_buttons_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardDetailButtonsBlockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // A null result from any lookup breaks to the throw below, with id still naming that lookup.
    // All three lookups must succeed before the constructor is reached.
    missingId: {
      id = R.id.rename_container;
      LinearLayout renameContainer = ViewBindings.findChildViewById(rootView, id);
      if (renameContainer == null) {
        break missingId;
      }

      id = R.id.requisite_container;
      LinearLayout requisiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (requisiteContainer == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so binding a view of another class throws
      // ClassCastException even after all three lookups pass.
      return new IncludeCardDetailButtonsBlockBinding((FrameLayout) rootView, renameContainer,
          requisiteContainer, settingsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
