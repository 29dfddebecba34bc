/*
 * Connects the partner_details_fragment layout, an app bar and a RecyclerView under a
 * CoordinatorLayout, to typed fields. inflate builds the tree and passes the root to bind. bind
 * looks up both views by id in order. It builds the binding only when both exist; otherwise it
 * throws, naming the first id not found.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;

public final class PartnerDetailsFragmentBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the view it receives to CoordinatorLayout, so any
   * other root class fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout partnerDetailsAppBar;

  @NonNull
  public final RecyclerView partnerDetailsList;

  private PartnerDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout partnerDetailsAppBar, @NonNull RecyclerView partnerDetailsList) {
    this.rootView = rootView;
    this.partnerDetailsAppBar = partnerDetailsAppBar;
    this.partnerDetailsList = partnerDetailsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachment happens separately, and only
    // when requested.
    View root = inflater.inflate(R.layout.partner_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The app bar is checked first, so when both views are missing the exception names
    // partner_details_app_bar.
    missingId: {
      id = R.id.partner_details_app_bar;
      AppBarLayout partnerDetailsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (partnerDetailsAppBar == null) {
        break missingId;
      }

      id = R.id.partner_details_list;
      // A view with this id that is not a RecyclerView throws ClassCastException on assignment
      // instead of breaking out.
      RecyclerView partnerDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (partnerDetailsList == null) {
        break missingId;
      }

      return new PartnerDetailsFragmentBinding((CoordinatorLayout) rootView, partnerDetailsAppBar,
          partnerDetailsList);
    }
    // id holds whichever lookup failed last; getResourceName maps it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
