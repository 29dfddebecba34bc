/*
 * Gives typed access to the pager, tab strip and toolbar of the information_fragment layout, whose
 * root is a CoordinatorLayout. inflate creates the tree and passes the root to bind, and bind
 * checks the three ids in order and throws on the first missing one. The binding only finds the
 * views; nothing here links the tabs to the pager.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.landavo.starbanking.R;

public final class InformationFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager informationFragmentPager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private InformationFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager informationFragmentPager, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.informationFragmentPager = informationFragmentPager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the tree comes back
    // unattached, for a caller that adds it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.information_fragment_pager;
      ViewPager informationFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (informationFragmentPager == null) {
        break missingId;
      }

      // The ids tabs and toolbar are generic, and findChildViewById returns the first match it
      // meets under the root, so a nested layout that reuses either id could be picked instead.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout requires that exact root class in the XML.
      return new InformationFragmentBinding((CoordinatorLayout) rootView, informationFragmentPager,
          tabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
