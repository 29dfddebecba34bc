/*
 * Binds the payments_fragment layout to public final fields: a CoordinatorLayout holding an image
 * icon, a title, a LinearLayout named as a toolbar action, a TabLayout, a ViewPager and a Toolbar.
 * The inflate overloads inflate the layout without attaching it, add it to a parent on request,
 * and pass the root to bind. bind resolves the six children in field order and only then
 * constructs the binding. The first child not found makes it throw a NullPointerException naming
 * that ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.landavo.starbanking.R;

public final class PaymentsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ViewPager paymentsFragmentPager;

  @NonNull
  public final LinearLayout paymentsFragmentToolbarAction;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private PaymentsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ViewPager paymentsFragmentPager,
      @NonNull LinearLayout paymentsFragmentToolbarAction, @NonNull TabLayout tabs,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.paymentsFragmentPager = paymentsFragmentPager;
    this.paymentsFragmentToolbarAction = paymentsFragmentToolbarAction;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.payments_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payments_fragment_pager;
      ViewPager paymentsFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (paymentsFragmentPager == null) {
        break missingId;
      }

      id = R.id.payments_fragment_toolbar_action;
      LinearLayout paymentsFragmentToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (paymentsFragmentToolbarAction == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      // The lookup's return type is inferred from this assignment and is not checked inside the
      // call. If the view with this ID is not a TextView, this line throws ClassCastException
      // rather than breaking out with the missing-ID error.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is the last check. A root other than a CoordinatorLayout throws
      // ClassCastException here even though every child was found.
      return new PaymentsFragmentBinding((CoordinatorLayout) rootView, icon, paymentsFragmentPager,
          paymentsFragmentToolbarAction, tabs, title, toolbar);
    }
    // For example "kz.landavo.starbanking:id/tabs". The failure surfaces as NullPointerException, not
    // as a resource or state exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
