/*
 * Binds the fragment_invests_fond_details layout, whose root is a CoordinatorLayout, to typed
 * fields for an action button, a rows container and a toolbar. Either inflate overload ends in
 * bind, which looks up the three children in order and throws a NullPointerException naming the
 * first one absent. investsRoot is not looked up at all; it is the root itself, taken by a cast.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;

/**
 * A view binding for {@link R.layout#fragment_invests_fond_details}
 */
@SuppressWarnings("javadoc")
public final class FragmentInvestsFondDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button fragmentInvestsFondDetailsAction;

  @NonNull
  public final LinearLayout fragmentInvestsFondDetailsRows;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout investsRoot;

  @NonNull
  public final BaseToolbar vtoolbar;

  private FragmentInvestsFondDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button fragmentInvestsFondDetailsAction,
      @NonNull LinearLayout fragmentInvestsFondDetailsRows,
      @NonNull CoordinatorLayout investsRoot, @NonNull BaseToolbar vtoolbar) {
    this.rootView = rootView;
    this.fragmentInvestsFondDetailsAction = fragmentInvestsFondDetailsAction;
    this.fragmentInvestsFondDetailsRows = fragmentInvestsFondDetailsRows;
    this.investsRoot = investsRoot;
    this.vtoolbar = vtoolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestsFondDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only lends layout params; addView runs only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentInvestsFondDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invests_fond_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a CoordinatorLayout with descendants
   * fragment_invests_fond_details_action, fragment_invests_fond_details_rows and vtoolbar; the
   * lookups run in that order, and the first miss ends the method with an exception.
   */
  @NonNull
  public static FragmentInvestsFondDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_invests_fond_details_action;
      Button fragmentInvestsFondDetailsAction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsFondDetailsAction == null) {
        break missingId;
      }

      id = R.id.fragment_invests_fond_details_rows;
      LinearLayout fragmentInvestsFondDetailsRows = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestsFondDetailsRows == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast here instead; a root
      // of another type fails with ClassCastException before vtoolbar is checked.
      CoordinatorLayout investsRoot = (CoordinatorLayout) rootView;

      id = R.id.vtoolbar;
      BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (vtoolbar == null) {
        break missingId;
      }

      return new FragmentInvestsFondDetailsBinding((CoordinatorLayout) rootView,
          fragmentInvestsFondDetailsAction, fragmentInvestsFondDetailsRows, investsRoot, vtoolbar);
    }
    // Only reached after a break. For example, a missing vtoolbar leaves id at R.id.vtoolbar, and
    // the message ends in id/vtoolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
