/*
 * Gives typed access to the nine views of the installments_fragment layout under a
 * CoordinatorLayout root: an app bar, a toolbar, a title, a filter image, a toolbar action layout,
 * a switch, a description, and a pager with its tabs. inflate builds the tree and passes its root
 * to bind. bind resolves all nine ids in a fixed order and either constructs the binding or throws
 * naming the first absent id. No listeners, adapters or texts are set here.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch;

/**
 * The constructor is private and every field is final, so each instance stays tied to the one view
 * tree that bind received.
 */
public final class InstallmentsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView installmentsFilter;

  @NonNull
  public final LinearLayout installmentsToolbarAction;

  @NonNull
  public final AppBarLayout instalmentsAppBar;

  @NonNull
  public final AppCompatTextView instalmentsDescription;

  @NonNull
  public final ViewPager instalmentsFragmentPager;

  @NonNull
  public final TabLayout instalmentsFragmentTabs;

  /**
   * Typed as the project's IgnorableSwitch, so bind casts the found view to that class and fails
   * with ClassCastException if the XML declares another switch class there.
   */
  @NonNull
  public final IgnorableSwitch instalmentsSwitch;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private InstallmentsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView installmentsFilter,
      @NonNull LinearLayout installmentsToolbarAction, @NonNull AppBarLayout instalmentsAppBar,
      @NonNull AppCompatTextView instalmentsDescription, @NonNull ViewPager instalmentsFragmentPager,
      @NonNull TabLayout instalmentsFragmentTabs, @NonNull IgnorableSwitch instalmentsSwitch,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.installmentsFilter = installmentsFilter;
    this.installmentsToolbarAction = installmentsToolbarAction;
    this.instalmentsAppBar = instalmentsAppBar;
    this.instalmentsDescription = instalmentsDescription;
    this.instalmentsFragmentPager = instalmentsFragmentPager;
    this.instalmentsFragmentTabs = instalmentsFragmentTabs;
    this.instalmentsSwitch = instalmentsSwitch;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root for bind; parent, when given, only
    // supplies LayoutParams unless attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.installments_fragment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from installments_filter to toolbar, and the first null stops the block, so
      // only one missing id is reported per call even if several are absent.
      id = R.id.installments_filter;
      AppCompatImageView installmentsFilter = ViewBindings.findChildViewById(rootView, id);
      if (installmentsFilter == null) {
        break missingId;
      }

      id = R.id.installments_toolbar_action;
      LinearLayout installmentsToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (installmentsToolbarAction == null) {
        break missingId;
      }

      id = R.id.instalments_app_bar;
      AppBarLayout instalmentsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (instalmentsAppBar == null) {
        break missingId;
      }

      id = R.id.instalments_description;
      AppCompatTextView instalmentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (instalmentsDescription == null) {
        break missingId;
      }

      id = R.id.instalments_fragment_pager;
      ViewPager instalmentsFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (instalmentsFragmentPager == null) {
        break missingId;
      }

      id = R.id.instalments_fragment_tabs;
      TabLayout instalmentsFragmentTabs = ViewBindings.findChildViewById(rootView, id);
      if (instalmentsFragmentTabs == null) {
        break missingId;
      }

      id = R.id.instalments_switch;
      IgnorableSwitch instalmentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (instalmentsSwitch == null) {
        break missingId;
      }

      // title and toolbar are generic ids: the first descendant carrying each one wins, so a
      // nested view that shares the id would be bound here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout comes only after all nine lookups succeed, so a wrong
      // root class surfaces as ClassCastException, not as a missing-id error.
      return new InstallmentsFragmentBinding((CoordinatorLayout) rootView, installmentsFilter,
          installmentsToolbarAction, instalmentsAppBar, instalmentsDescription,
          instalmentsFragmentPager, instalmentsFragmentTabs, instalmentsSwitch, title, toolbar);
    }
    // Example message when the switch is missing: "Missing required view with ID:
    // <package>:id/instalments_switch", with the package part supplied by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
