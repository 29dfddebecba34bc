/*
 * Binds the exchange screen layout, whose root is a CoordinatorLayout holding a toolbar, a filter
 * icon, a pager and tabs. The one-argument inflate delegates with a null parent and no attachment.
 * The three-argument inflate creates the view detached, adds it to parent only on request, and
 * hands the new root to bind. bind looks up the four required views in order and throws on the
 * first one that is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ExchangeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar currencyToolbar;

  @NonNull
  public final AppCompatImageView exchangeFilterIcon;

  @NonNull
  public final ViewPager exchangeFragmentPager;

  @NonNull
  public final TabLayout tabs;

  private ExchangeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar currencyToolbar, @NonNull AppCompatImageView exchangeFilterIcon,
      @NonNull ViewPager exchangeFragmentPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.currencyToolbar = currencyToolbar;
    this.exchangeFilterIcon = exchangeFilterIcon;
    this.exchangeFragmentPager = exchangeFragmentPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exchange_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID an error reports: with both the toolbar and the tabs
      // missing, the message names currency_toolbar.
      id = R.id.currency_toolbar;
      Toolbar currencyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (currencyToolbar == null) {
        break missingId;
      }

      id = R.id.exchange_filter_icon;
      AppCompatImageView exchangeFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFilterIcon == null) {
        break missingId;
      }

      id = R.id.exchange_fragment_pager;
      ViewPager exchangeFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFragmentPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ExchangeFragmentBinding((CoordinatorLayout) rootView, currencyToolbar,
          exchangeFilterIcon, exchangeFragmentPager, tabs);
    }
    // getResourceName returns a package-qualified name, so the message points at the view's
    // resource entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
